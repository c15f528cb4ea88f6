package net.solvevex.common;

/**
 * Sends JSON messages to browsers subscribed to a topic.
 */
public interface WebPushService {

	void push(String topic, String json);

	/**
	 * Returns once the browser acknowledged the message id, or after the implementation's timeout.
	 */
	void pushAndWaitForAck(String topic, String id, String json);

	void acknowledge(String id);
}
