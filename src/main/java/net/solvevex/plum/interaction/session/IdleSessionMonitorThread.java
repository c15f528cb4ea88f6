/*
 * Background loop that wakes every interval, scans the manager's sessions and calls onIdle on each
 * whose last activity is older than allowIdleTime; an interrupt ends the loop, while other
 * exceptions are logged and scanning continues.
 */
package net.solvevex.plum.interaction.session;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 监控静默一段时间的session, 并触发其onIdle事件.
 * 
 * 
 */
public class IdleSessionMonitorThread extends Thread {
	private final Logger logger = Logger.getLogger(IdleSessionMonitorThread.class);
	private long INTERVAL = 60 * 1000;
	private int allowIdleTime = 60 * 1000;
	private SessionManager sessionManager;

	public IdleSessionMonitorThread(SessionManager sessionManager) {
		super();
		this.sessionManager = sessionManager;
		setName("IdleSessionMonitor");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(INTERVAL);
				Date now = new Date();
				for (Session session : sessionManager.getSessionList()) {
					// Example: a session last active 90000 ms ago exceeds the 60000 ms limit, so
					// onIdle is called.
					long idleTime = now.getTime() - session.getLastActiveTime().getTime();
					if (idleTime > allowIdleTime) {
						logger.debug("session is idle for a while, id:" + session.getId());
						session.onIdle();
					}
				}
			}
			catch (InterruptedException e) {
				logger.debug("thread exiting...");
				break;
			}
			catch (Exception e) {
				logger.error("error", e);
			}
		}
	}
}
