/*
 * Handles messages mapped to /pushAck by passing the id from the PushAck payload to the autowired
 * WebPushService's acknowledge method; the void return sends no reply.
 */
package net.solvevex.plum.integration.spring.controller;

import net.solvevex.common.WebPushService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.messaging.handler.annotation.MessageMapping;
import org.springframework.stereotype.Controller;

@Controller
public class PushAckController
{
    private static Logger logger = Logger.getLogger(PushAckController.class);

    @Autowired
    WebPushService pushService;

    @MessageMapping("/pushAck")
    public void ack(PushAck pushAck)
    {
        String id = pushAck.getId();

        pushService.acknowledge(id);
    }
}
