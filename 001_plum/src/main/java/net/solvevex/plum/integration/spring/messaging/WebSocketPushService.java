package net.solvevex.plum.integration.spring.messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    private Map<String,Object> locks=new ConcurrentHashMap<>();

    @Override
    public void push(String topic, String json) {
        template.convertAndSend(topic, json);
    }

    @Override
    public void pushAndWaitForAck(String topic, String id, String json) {
        // Each call gets its own monitor, keyed by id. A second call with the same id replaces the
        // first one's entry in the map.
        Object lock=new Object();
        locks.put(id,lock);
        template.convertAndSend(topic, json);
        // waits up to 10 seconds for the client's acknowledgement
        synchronized (lock){
            try {
                lock.wait(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }finally {
                // The entry is removed whether the wait ended by ack, timeout or interrupt, so
                // later acks for this id are ignored.
                locks.remove(id);
            }
        }

    }

    @Override
    public void acknowledge(String id){
        Object lock=locks.get(id);
        // Acks for unknown or expired ids are dropped silently.
        if(lock==null){
            return;
        }
        synchronized (lock){
            lock.notify();
        }
    }

}
