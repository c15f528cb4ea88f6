/*
 * Spring configuration that turns on STOMP messaging over WebSocket, exposes the push service
 * bean, and sets how client frames and broker broadcasts are routed.
 */
package net.solvevex.plum.integration.spring.javaconfig.mvc;

import net.solvevex.common.WebPushService;
import net.solvevex.plum.integration.spring.messaging.WebSocketPushService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.socket.config.annotation.AbstractWebSocketMessageBrokerConfigurer;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;

@Configuration
@EnableWebSocket
@EnableWebSocketMessageBroker
public class MessageConfig extends AbstractWebSocketMessageBrokerConfigurer{

    @Bean
    public WebPushService pushService() {
        // Because it is created here as a bean, Spring still injects the push service's autowired
        // messaging template.
        return new WebSocketPushService();
    }

    @Override
    public void registerStompEndpoints(StompEndpointRegistry registry) {
        // Clients connect at /hello, and SockJS adds fallback transports for browsers that cannot
        // open a WebSocket.
        registry.addEndpoint("/hello").withSockJS();
    }

    @Override
    public void configureMessageBroker(MessageBrokerRegistry config) {
        // Frames sent to /app/... go to application message handlers, while /topic/...
        // destinations go to the in-memory simple broker, which broadcasts them to subscribers.
        config.setApplicationDestinationPrefixes("/app");
        config.enableSimpleBroker("/topic");
        // Outbound broker messages run on a single core thread rather than a wider pool.
        config.configureBrokerChannel().taskExecutor().corePoolSize(1);
    }
}
