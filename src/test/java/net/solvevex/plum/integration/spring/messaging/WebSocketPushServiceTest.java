/*
 * Tests that pushAndWaitForAck sends the message to the given destination and then blocks until
 * acknowledge is called with the same id, or until about ten seconds pass. Each test installs a
 * template over a fake channel that records what is sent and acknowledges later, at once or never.
 */
package net.solvevex.plum.integration.spring.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.simp.SimpMessageHeaderAccessor;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.test.util.ReflectionTestUtils;

public class WebSocketPushServiceTest {

	private final List<Message<?>> sent = new ArrayList<Message<?>>();
	private final WebSocketPushService service = new WebSocketPushService();

	/**
	 * Pushes through a broker that acks after the given delay, as the page's script does, at once
	 * inside send (0), or never (-1), and returns how long the push took in ms.
	 */
	private long push(final long ackDelay) {
		MessageChannel channel = new MessageChannel() {
			@Override
			public boolean send(Message<?> message, long timeout) {
				sent.add(message);
				if (ackDelay == 0) {
					// This ack comes inside send, before the push starts waiting; the test still
					// expects the push to end at once.
					service.acknowledge("id1");
				} else if (ackDelay > 0) {
					new Thread() {
						@Override
						public void run() {
							try {
								Thread.sleep(ackDelay);
							} catch (InterruptedException e) {
							}
							service.acknowledge("id1");
						}
					}.start();
				}
				return true;
			}
		};
		// The template is replaced on each call, so the channel sees this call's ackDelay.
		ReflectionTestUtils.setField(service, "template", new SimpMessagingTemplate(channel));
		long start = System.currentTimeMillis();
		service.pushAndWaitForAck("/topic/s1/default", "id1", "{\"id\":\"id1\"}");
		return System.currentTimeMillis() - start;
	}

	@Test
	public void pushWaitsForTheAck() {
		long waited = push(500);

		assertEquals("/topic/s1/default", SimpMessageHeaderAccessor.getDestination(sent.get(0).getHeaders()));
		// The 450 lower bound allows for timer granularity under the 500 ms delay; the upper bound
		// leaves slack for starting the thread.
		assertTrue("returned after " + waited + " ms", waited >= 450 && waited < 5000);
	}

	@Test
	public void anAckBeforeTheWaitEndsThePushAtOnce() {
		long waited = push(0);

		assertTrue("returned after " + waited + " ms", waited < 2000);
	}

	@Test
	public void pushGivesUpAfterTenSecondsWithoutAck() {
		long waited = push(-1);

		// The 9900 to 12000 ms window brackets a ten second timeout.
		assertTrue("returned after " + waited + " ms", waited >= 9900 && waited < 12000);
		// a late ack finds no waiting push and is dropped
		service.acknowledge("id1");
	}
}
