package net.solvevex.plum.integration.spring.messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.solvevex.common.WebPushService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.stereotype.Service;

/**
 * Pushes JSON to STOMP topics. Optionally blocks the sender until the client acknowledges by id.
 */
@Service
public class WebSocketPushService implements WebPushService{

    private static Logger logger = Logger.getLogger(WebSocketPushService.class);

    @Autowired
    private SimpMessagingTemplate template;

    private Map<String,CountDownLatch> locks=new ConcurrentHashMap<>();

    @Override
    public void push(String topic, String json) {
        template.convertAndSend(topic, json);
    }

    @Override
    public void pushAndWaitForAck(String topic, String id, String json) {
        // Each call gets its own latch, keyed by id. A second call with the same id replaces the
        // first one's entry in the map. An ack that comes before the wait starts is kept by the latch.
        CountDownLatch lock=new CountDownLatch(1);
        locks.put(id,lock);
        template.convertAndSend(topic, json);
        // waits up to 10 seconds for the client's acknowledgement
        try {
            lock.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }finally {
            // The entry is removed whether the wait ended by ack, timeout or interrupt, so
            // later acks for this id are ignored.
            locks.remove(id);
        }

    }

    @Override
    public void acknowledge(String id){
        CountDownLatch lock=locks.get(id);
        // Acks for unknown or expired ids are dropped silently.
        if(lock==null){
            return;
        }
        lock.countDown();
    }

}
