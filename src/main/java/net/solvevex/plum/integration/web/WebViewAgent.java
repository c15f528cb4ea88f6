/*
 * Serves one named Plum view over HTTP. A GET finds or creates the Plum session kept in the HTTP
 * session, builds a WebPageView from the front window and writes its document. A POST turns the
 * posted form into value-change, focus and action events on the active window, waits for the
 * rebuilt view, and returns the differences from the last built view. That last view sits in an
 * atomic reference and is the base for both the version check and the diff. Depending on the sync
 * mode, changes reach the client in the response body, on a push topic that waits for an
 * acknowledgement, or as a redirect URL carrying saved view state.
 */
package net.solvevex.plum.integration.web;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.common.ListValueMap;
import net.solvevex.common.WebPushService;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionConfig;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.repository.biz.SimpleExecutor;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.view.client.ViewSyncMode;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.ViewRefreshTask;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.containers.window.WindowEventThread;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.component.id.IdGenerationType;
import net.solvevex.plum.view.context.ViewContextUtils;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ComponentEvent;
import net.solvevex.plum.view.event.Event;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.view.event.TimeToRefreshViewEvent;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.state.Rebuildable;
import net.solvevex.plum.view.state.ViewState;
import net.solvevex.plum.view.web.InputTagName;
import net.solvevex.plum.view.web.PlumForm;
import net.solvevex.plum.view.web.WebPageView;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.builder.WebViewBuilder;
import net.solvevex.util.StringUtils;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one view name within one web session, because the push topic fixed in the
 * constructor joins both.
 */
public class WebViewAgent {
	static Logger logger = Logger.getLogger(WebViewAgent.class);
	/**
	 * Request parameter holding a serialized ViewState. doCreateSession reads it, and a
	 * POST_REDIRECT_GET answer writes it into the redirect URL, so the following GET starts from
	 * the saved state.
	 */
	public static final String PARAMETER_VIEW_STATE = "_plum_view_state";

	/**
	 * Filled with the web session id and then the view name; for example "abc" and "orders" give
	 * "/topic/abc/orders".
	 */
	final static String PUSH_TOPIC = "/topic/%s/%s";

	/**
	 * Milliseconds that process waits for the rebuilt view before answering "time out".
	 */
	private int renderViewTimeout = 0;
	private WebPushService pushService;

	/**
	 * The last built view. renderWebView sets it, and updateWebView replaces it only when a diff
	 * is found. Request threads and the event-thread listener both read and swap it, so it is held
	 * atomically.
	 */
	private AtomicReference<WebPageView> webViewRef = new AtomicReference<>();
	/**
	 * Given to every WebViewBuilder. It reacts to view changes that do not come from a posted
	 * request.
	 */
	private EventListener nonUserCausedViewChangeEventListener;

	private String viewName;
	private boolean stateful;
	private String pushTopic;
	private SessionConfig sessionConfig;
	private ViewSyncMode viewSyncMode = ViewSyncMode.PUSH;
	private IdGenerationType componentIdGenerationType = IdGenerationType.UNIQUE;

	public WebViewAgent(int renderViewTimeout, WebPushService pushService,
			final String webSessionId, String viewName, boolean stateful,
			SessionConfig sessionConfig, ViewSyncMode viewSyncMode) {
		this.renderViewTimeout = renderViewTimeout;
		this.pushService = pushService;
		this.viewName = viewName;
		this.stateful = stateful;
		this.sessionConfig = sessionConfig;
		this.viewSyncMode = viewSyncMode;
		// Stateless agents use repeatable component ids. A posted form's component ids are looked
		// up in a view rebuilt for a freshly created session, so the ids must come out the same
		// each time.
		if (!stateful) {
			this.componentIdGenerationType = IdGenerationType.REPEATABLE;
		}

		pushTopic = getTopic(webSessionId, viewName);
		nonUserCausedViewChangeEventListener = new AbstractEventListener() {

			@Override
			public void process(Component source, String eventName,
					Object... parameters) {
				// Only PUSH mode can deliver a change the user did not request. The mode is read
				// when the listener fires, so a later setViewSyncMode takes effect here.
				if (WebViewAgent.this.viewSyncMode != ViewSyncMode.PUSH) {
					return;
				}
				// The rebuild is wrapped as an event and queued rather than run inline, so it runs
				// after the event currently being processed on the same thread.
				Event event = new ComponentEvent(null, new AbstractViewAction(
						"PushWebView") {
					@Override
					public void execute(Component view) {

						// The session is taken from the thread's current context because this
						// action runs on the window event thread, not on a request thread. Unlike
						// renderWebView and process, this build passes false as its last argument.
						SessionContext sessionContext = SessionUtils
								.getCurrentSessionContext();
						WindowManager windowManager = sessionContext.getView()
								.getWindowManager();
						WebPageView newWebView = getWebViewBuilder().build(
								windowManager.getScreen(),
								windowManager.getVisibleFrontWindow()
										.getActiveComponent(),
								windowManager.getMainWindow().getTitle(),
								pushTopic, WebViewAgent.this.viewSyncMode, false);

						logger.debug("stateChangeEventListener.process");
						// The result is diffed against the stored view and pushed. When nothing
						// changed, the push still sends a message whose data array is empty.
						List<ViewChange> viewChanges = updateWebView(newWebView);
						push(viewChanges);
					}
				});
				// The cast requires the listener to be invoked on a WindowEventThread; on any
				// other thread it throws ClassCastException.
				WindowEventThread windowEventThread = (WindowEventThread) Thread
						.currentThread();
				windowEventThread.addEvent(event);
			}
		};
	}

	/**
	 * Synchronized so that pushes from request threads and from the event thread go out one at a
	 * time. Each message is {"id": fresh UUID, "data": [changes]}, and the call returns only when
	 * pushAndWaitForAck does.
	 */
	private synchronized void push(List<ViewChange> viewChanges) {
		JSONArray jsonArray = new JSONArray();
		for (ViewChange vc : viewChanges) {
			jsonArray.put(vc.toJson());
		}
		JSONObject root = new JSONObject();
		String id = UUID.randomUUID().toString();
		root.put("id", id);
		root.put("data", jsonArray);
		final String json = root.toString();

		getPushService().pushAndWaitForAck(pushTopic, id, json);
	}

	/**
	 * A session is reused only when it exists and its context is non-empty; otherwise a new one is
	 * created and its id stored in the HTTP session. A "_plum_file" parameter serves a file field
	 * instead of rendering. Rendering runs inside the transaction executor and replaces the stored
	 * view.
	 */
	public void doGet(final HttpServletRequest req,
			final HttpServletResponse resp) throws ServletException,
			IOException {
		Session session = WebSessionContextUtils.getSession(req.getSession(
				true), viewName);

		if (session != null && !session.getContext().isEmpty()) {
			SessionUtils.attachToThread(session);
		} else {
			session = createSession(req, viewName);
		}

		try {
			// The value is parsed as an InputTagName naming a component id and a web tag name.
			final String tagName = req.getParameter("_plum_file");
			if (tagName != null) {
				serveFileRequest(req, resp, viewName, tagName);
				return;
			}

			getTransactionExecutor().execute(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					renderWebView(req, resp, getWebViewBuilder(), viewName, true);
					return null;
				}
			});
		} finally {
			SessionUtils.detachFromThread(); // clear thread local even when not
												// stateful

			if (!stateful) {
				// remove session from http session
				WebSessionContextUtils.removeSessionId(req.getSession(), viewName);
				// The stateless teardown runs after rendering, a file request or a failure. The
				// session id is removed and the Plum session destroyed, so the next request builds
				// a new one.
				SessionManager sessionManager = PlumApplicationContextUtils
						.getSessionManager();
				sessionManager.destroySession(session);
			}
		}
	}

	/**
	 * A new builder is created on every call, so later changes to componentIdGenerationType apply
	 * to the next build.
	 */
	private WebViewBuilder getWebViewBuilder() {
		return new WebViewBuilder(pushTopic,
				nonUserCausedViewChangeEventListener, componentIdGenerationType);
	}

	/**
	 * Answers 404 when the HTTP session holds no Plum session for this view. Otherwise the
	 * component is looked up in the stored view, not a fresh build. Write failures are only
	 * logged, so the client may receive a partial body.
	 */
	private void serveFileRequest(final HttpServletRequest req,
			final HttpServletResponse resp, String viewName, String tagName)
			throws IOException {
		Session session = WebSessionContextUtils.getSession(req.getSession(
				false), viewName);

		InputTagName inputTagName = InputTagName.valueOf(tagName);
		if (session == null) {
			resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		final WebComponent wc = getWebView().getWebComponentMap().get(
				inputTagName.getComponentId());
		try {
			wc.writeFile(req, resp, inputTagName.getWebTagName());
		} catch (Exception e) {
			logger.error("error when write file field:"
					+ inputTagName.getComponentId(), e);
		}
	}

	/**
	 * Builds from the screen, the front window's active component and the main window title, then
	 * stores the result as the current view. The document is written as UTF-8 only when
	 * writeToResponse is true; doPost passes false to establish a base silently.
	 */
	private void renderWebView(HttpServletRequest req,
			HttpServletResponse resp, WebViewBuilder webViewBuilder,
			String viewName, boolean writeToResponse) throws IOException {
		Session session = WebSessionContextUtils.getSession(req.getSession(),
				viewName);

		if (session == null) {
			throw new RuntimeException("unable to get session");
		}
		SessionContext sessionContext = session.getContext();
		WindowManager windowManager = sessionContext.getView()
				.getWindowManager();

		this.setWebView(webViewBuilder.build(windowManager.getScreen(),
				windowManager.getVisibleFrontWindow().getActiveComponent(),
				windowManager.getMainWindow().getTitle(), pushTopic,
				viewSyncMode, true));

		if (writeToResponse) {
			resp.setCharacterEncoding("utf-8");
			resp.getWriter().print(this.getWebView().getDoc());
		}
	}

	/**
	 * Creation is split so subclasses can add work in afterSessionCreated once the session exists
	 * and its id is stored.
	 */
	protected Session createSession(final HttpServletRequest req,
			String viewName) {
		Session session = doCreateSession(req, viewName);
		afterSessionCreated(session);
		return session;
	}

	protected Session doCreateSession(final HttpServletRequest req,
			String viewName) {
		final SessionManager sessionManager = PlumApplicationContextUtils
				.getSessionManager();
		final ViewState viewState;
		// The state starts from the serialized parameter when it is present and non-empty. Every
		// other request parameter is then put in with its first value. For example,
		// "?_plum_view_state=...&tab=2" adds tab=2 to the restored state.
		String strViewState = req.getParameter(PARAMETER_VIEW_STATE);
		if (strViewState != null && !strViewState.isEmpty()) {
			viewState = new ViewState();
			viewState.fromString(strViewState);
		} else {
			viewState = new ViewState();
		}

		for (String key : req.getParameterMap().keySet()) {
			if (key.equals(PARAMETER_VIEW_STATE)) {
				continue;
			}
			String val = req.getParameter(key);
			viewState.put(key, val);
		}
		try {
			// The session is created inside the transaction executor. Client host, IP and
			// User-Agent are recorded, and the id is saved under the view name, which is how later
			// getSession calls find it. Any failure is rethrown unchecked.
			Session session = (Session) getTransactionExecutor().execute(
					new Callable<Object>() {
						@Override
						public Object call() throws Exception {
							return sessionManager.createSession(sessionConfig,
									req.getLocale(), viewState);
						}
					});
			SessionContext sessionContext = session.getContext();
			sessionContext.setClientHost(req.getRemoteHost());
			sessionContext.setClientIp(req.getRemoteAddr());
			String agent = req.getHeader("User-Agent");
			sessionContext.setClientAgent(agent);
			WebSessionContextUtils.setSessionId(req.getSession(), viewName,
					session.getId());
			return session;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Empty hook; createSession calls it once per new session.
	 */
	protected void afterSessionCreated(Session session) {
	}

	/**
	 * When the session is missing or has an empty context, a stateful agent answers
	 * {"result":"SESSION_EXPIRED"} and does nothing more, while a stateless agent creates a new
	 * session. In the stateless case, created marks the new session.
	 */
	public void doPost(final HttpServletRequest req,
			final HttpServletResponse resp,
			final ListValueMap<String, Object> parameterMap)
			throws ServletException, IOException {
		Session session = WebSessionContextUtils.getSession(req.getSession(
				true), viewName);
		final boolean created = session == null || session.getContext().isEmpty();

		if (!created) {
			SessionUtils.attachToThread(session);
		} else if (stateful) {
			try {
				resp.getWriter().print("{\"result\":\"SESSION_EXPIRED\"}");
				return;
			} catch (Exception e) {
			}
		} else {
			session = createSession(req, viewName);
		}

		try {
			getTransactionExecutor().execute(new Callable<Void>() {
				@Override
				public Void call() throws Exception {

					// The first POST without a rendered view builds one silently, so there is a
					// version to compare and a base to diff. A stateless post does so for the
					// session it created, as the page that the client holds.
					if (getWebView() == null || created) {
						renderWebView(req, resp, getWebViewBuilder(), viewName,
								false);
						if (created) {
							// The new view takes the version the client posted, so the version
							// check in process matches the page the client already holds.
							getWebView().setVersion(new PlumForm(parameterMap).getViewVersion());
						}
					}

					process(req, resp, parameterMap, viewName);
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			// As in process: a failure answers 500 with a plain-text message.
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			resp.getWriter().print("internal server error.");
		}
		SessionUtils.detachFromThread();
	}

	/**
	 * Looked up on every call. When the application context offers no executor, a SimpleExecutor
	 * is used.
	 */
	private TransactionExecutor getTransactionExecutor() {
		TransactionExecutor transactionExecutor = (TransactionExecutor) ApplicationContextUtils
				.getTransactionExecutor();
		if (transactionExecutor == null) {
			transactionExecutor = new SimpleExecutor();
		}
		return transactionExecutor;
	}

	private String getTopic(final String webSessionId, String viewName) {
		return String.format(PUSH_TOPIC, webSessionId, viewName);
	}

	/**
	 * The steps are: check the posted version, register the refresh task, queue the events,
	 * process them, then block on the task's result and answer according to the sync mode. A
	 * missing session gets a 404 HTML page with a restart link.
	 */
	protected void process(HttpServletRequest req, HttpServletResponse resp,
			ListValueMap<String, Object> parameterMap, String viewName)
			throws ServletException, IOException {

		Session session = WebSessionContextUtils.getSession(req.getSession(),
				viewName);
		if (session == null) {
			resp.setStatus(HttpServletResponse.SC_NOT_FOUND);
			String html = "<html><body><h1>Session is lost, please click <a href='./'>here</a> to start a new session.</h1></body></html>";
			resp.getWriter().println(html);

			return;
		}
		MainWindow mainWindow = session.getContext().getView();
		final Window activeWindow = mainWindow.getWindowManager()
				.getVisibleFrontWindow();

		PlumForm form = new PlumForm(parameterMap);

		final WebPageView expectedWebPageView = getWebView();

		// POST_REDIRECT_GET skips this check. For example, if the stored version is "5" and the
		// form posts "4", the answer is VIEW_VERSION_MISMATCH and no event is queued.
		if (viewSyncMode != ViewSyncMode.POST_REDIRECT_GET
				&& !form.getViewVersion().equals(expectedWebPageView.getVersion())) {
			String error = String.format(
					"version mismatch, actual: %s, expected: %s",
					form.getViewVersion(), getWebView().getVersion());
			logger.warn(error);
			resp.getWriter().print("{\"result\":\"VIEW_VERSION_MISMATCH\"}");
			return;
		}

		// The task fires the main window's "beforeRefresh" listeners and then builds a view from
		// the window manager's state at that time. It is registered in the view context before the
		// events are queued, and process waits on its result.
		ViewRefreshTask refreshViewFuture = new ViewRefreshTask(
				new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						mainWindow.notifyEventListeners("beforeRefresh");
						WindowManager windowManager = mainWindow
								.getWindowManager();
						return getWebViewBuilder().build(
								windowManager.getScreen(),
								windowManager.getVisibleFrontWindow()
										.getActiveComponent(),
								mainWindow.getTitle(), pushTopic, viewSyncMode,
								true);
					}
				});
		ViewContextUtils.getViewContext(mainWindow).setRefreshViewTask(
				refreshViewFuture);

		// All events are built against the stored view, whose component ids are the ones the
		// client posted.
		List<Event> valueChangeEvents = createValueChangeEvents(getWebView(),
				form);
		Event focusEvent = createFocusEvent(getWebView(), form, activeWindow);
		Event actionEvent = createActionEvent(getWebView(), form);
		TimeToRefreshViewEvent timeToRefreshViewEvent = new TimeToRefreshViewEvent();

		// Queued in this order: value changes, then focus or blur, then the action, then the
		// refresh marker. This puts the posted values ahead of the action in the queue.
		activeWindow.addEvents(valueChangeEvents);
		if (focusEvent != null) {
			activeWindow.addEvent(focusEvent);
		}
		activeWindow.addEvent(actionEvent);
		activeWindow.addEvent(timeToRefreshViewEvent);
		activeWindow.processEvents();

		String error = null;
		try {
			// block to wait the above event to be processed
			WebPageView newWebView = (WebPageView) refreshViewFuture.get(
					renderViewTimeout, TimeUnit.MILLISECONDS);

			// The diff is taken against the stored view, which is replaced only when some change
			// was found.
			List<ViewChange> viewChanges = updateWebView(newWebView);

			logger.debug("refresh view future task done, return http response.");
			resp.setCharacterEncoding("utf-8");
			JSONObject json = new JSONObject();
			json.put("result", "OK");
			JSONArray jsonArray = new JSONArray();
			for (ViewChange vc : viewChanges) {
				jsonArray.put(vc.toJson());
			}
			// PULL returns the changes in the body. PUSH sends them to the topic, waiting for the
			// ack, and the body holds only the result. POST_REDIRECT_GET with a Rebuildable window
			// returns the page URI with the saved state, URL-encoded, as "?_plum_view_state=...".
			if (viewSyncMode == ViewSyncMode.PULL) {
				json.put("viewChanges", jsonArray);
				resp.getWriter().print(json.toString());
			} else if (viewSyncMode == ViewSyncMode.PUSH) {
				push(viewChanges);

				resp.getWriter().print(json.toString());
			} else if (viewSyncMode == ViewSyncMode.POST_REDIRECT_GET
					&& mainWindow instanceof Rebuildable) {

				json.put("action", "redirect");
				Rebuildable rebuildable = (Rebuildable) mainWindow;
				ViewState viewState = rebuildable.save();

				String query = "?" + PARAMETER_VIEW_STATE + "="
						+ URLEncoder.encode(viewState.toString(), "UTF-8");

				String redirectUrl = req.getRequestURI() + query;
				json.put("redirectUrl", redirectUrl);
				resp.getWriter().print(json.toString());
			}
		} catch (TimeoutException e) {
			logger.error(e);
			error = "time out";
		} catch (ExecutionException e) {
			error = "internal server error.";
			logger.error("ExecutionException", e.getCause());
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			error = "internal server error.";
		}

		if (error != null) {
			resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			resp.getWriter().print(error);
		}
	}

	/**
	 * Diffs the root content trees, then adds a FOCUS change when the active element id differs.
	 * Only when some change exists does it append UPDATE_VERSION and store the new view. For
	 * example, with old version "3", new version "4" and one dirty field, the result is [REPLACE
	 * field, UPDATE_VERSION 3→4]. With no change, the stored view and its version stay as they
	 * are.
	 */
	private List<ViewChange> updateWebView(WebPageView newWebView) {
		logger.debug("pushWebView topic:" + pushTopic);
		WebPageView oldWebView = getWebView();

		WebComponent oldWebComp = oldWebView.getRootContentWebComponent();
		WebComponent newWebComp = newWebView.getRootContentWebComponent();
		List<ViewChange> diffResult = new ArrayList<>();
		webViewDiff(oldWebComp, newWebComp, diffResult,
				oldWebView.getVersion(), newWebView.getVersion());

		String oldId = oldWebView.getActiveElementId();
		String newId = newWebView.getActiveElementId();
		if (!StringUtils.isSame(oldId, newId)) {
			WebComponent activeWc = newWebView.getWebComponentMap().get(newId);
			ViewChange focusViewChange = new ViewChange(ViewChangeActions.FOCUS,
					newId, activeWc, oldWebView.getVersion(),
					newWebView.getVersion());
			diffResult.add(focusViewChange);
		}
		if (!diffResult.isEmpty()) {
			ViewChange updateVersionChange = new ViewChange(
					ViewChangeActions.UPDATE_VERSION, "", null,
					oldWebView.getVersion(), newWebView.getVersion());

			if (logger.isDebugEnabled()) {
				logger.debug(String.format("push version from %s to %s:",
						oldWebView.getVersion(), newWebView.getVersion()));
			}
			diffResult.add(updateVersionChange);

			setWebView(newWebView);
		}
		return diffResult;
	}

	/**
	 * A dirty new component replaces the old one whole under the old id. Otherwise children are
	 * matched by position while their ids agree, recursing into each pair. From the first mismatch
	 * on, the remaining old children are removed and the remaining new children appended to the
	 * old parent. For example, old [a,b,c] and new [a,d] give a recursion into a, REMOVE b, REMOVE
	 * c and APPEND d.
	 */
	private void webViewDiff(WebComponent old, WebComponent _new,
			List<ViewChange> result, String baseVersion, String newVersion) {
		if (!_new.isDirty()) {
			List<WebComponent> oldChildren = old.getChildrenWebComponents();
			List<WebComponent> newChildren = _new.getChildrenWebComponents();
			boolean sameSize = oldChildren.size() == newChildren.size();
			// When the child counts differ and the old component has a child wrapper, the whole
			// component is replaced instead of issuing per-child changes.
			if (!sameSize && old.hasChildWrapper()) {
				result.add(new ViewChange(ViewChangeActions.REPLACE, old.getId(),
						_new, baseVersion, newVersion));
				return;
			}

			int minSize = oldChildren.size() <= newChildren.size() ? oldChildren
					.size() : newChildren.size();

			int i;
			for (i = 0; i < minSize; i++) {
				WebComponent oldChild = oldChildren.get(i);
				WebComponent newChild = newChildren.get(i);
				if (!oldChild.getId().equals(newChild.getId())) {
					break;
				}
				webViewDiff(oldChild, newChild, result, baseVersion, newVersion);
			}

			int startIndexOfDifferent = i;

			for (i = startIndexOfDifferent; i < oldChildren.size(); i++) {
				// old child is redundant
				WebComponent oldChild = oldChildren.get(i);
				result.add(new ViewChange(ViewChangeActions.REMOVE,
						oldChild.getId(), null, baseVersion, newVersion));
			}

			for (i = startIndexOfDifferent; i < newChildren.size(); i++) {
				// new child is appended
				WebComponent newChild = newChildren.get(i);
				result.add(new ViewChange(ViewChangeActions.APPEND, old.getId(),
						newChild, baseVersion, newVersion));
			}
		} else {
			result.add(new ViewChange(ViewChangeActions.REPLACE, old.getId(),
					_new, baseVersion, newVersion));
		}
	}

	/**
	 * The target is the posted component, or the root content when the id is "_screen". Its
	 * parameters are the posted ones for that component or a new map. Each ";"-separated pair of
	 * the event parameter is split at its first "=", so "row=3;note=a=b" adds row→3 and
	 * note→"a=b". The "tag" value is added as well.
	 */
	private Event createActionEvent(WebPageView webView, PlumForm form) {
		String componentId = form.getComponentId();
		String tag = form.getTag();
		String event = form.getEvent();
		String eventParameter = form.getEventParameter();

		WebComponent webComponent = webView.getWebComponentMap().get(
				componentId);
		if ("_screen".equals(componentId)) {
			webComponent = webView.getRootContentWebComponent();
		}

		ListValueMap<String, Object> parameters = form.getComponentParameters()
				.get(componentId);
		if (parameters == null) {
			parameters = new ListValueMap<String, Object>();
		}

		logger.debug(eventParameter);

		if (eventParameter != null && !eventParameter.isEmpty()) {
			String[] pairs = eventParameter.split(";");
			for (String pair : pairs) {
				int idx = pair.indexOf("=");
				parameters.put(pair.substring(0, idx), pair.substring(idx + 1));
			}
		}
		if (parameters == null) {
			parameters = new ListValueMap<String, Object>();
		}
		parameters.put("tag", tag);

		// The event name is upper-cased before WebEvent.valueOf, so a name with no matching
		// constant throws IllegalArgumentException.
		ViewAction action = webComponent.processEvent(WebEvent.valueOf(event
				.toUpperCase()), parameters);

		return new ComponentEvent(
				webComponent.getComponent(), action);
	}

	private Event createFocusEvent(WebPageView webView, PlumForm form,
			Window activeWindow) {
		String activeComponentId = form.getActiveComponentId();
		// With no active component posted, the active window receives a blur action; otherwise the
		// named component from the stored view receives a focus action.
		if (activeComponentId == null || activeComponentId.isEmpty()) {
			ViewAction action = new AbstractViewAction<Component>("blur") {
				@Override
				public void execute(Component view) {
					view.blur();
				}
			};
			return new ComponentEvent(activeWindow,
					action);
		}
		WebComponent activeWebComponent = webView.getWebComponentMap().get(
				activeComponentId);
		ViewAction action = new AbstractViewAction<Component>("focus") {
			@Override
			public void execute(Component view) {
				view.focus();
			}
		};
		return new ComponentEvent(
				activeWebComponent.getComponent(), action);
	}

	/**
	 * Each posted component gets a VALUE_SET with its posted parameters.
	 */
	private List<Event> createValueChangeEvents(WebPageView webView,
			PlumForm form) {
		List<Event> events = new ArrayList<>();
		Map<String, ListValueMap<String, Object>> webComponentParameters = form
				.getComponentParameters();
		for (String componentId : form.getComponentParameters().keySet()) {
			ListValueMap<String, Object> value = webComponentParameters
					.get(componentId);
			WebComponent webComponent = webView.getWebComponentMap().get(
					componentId);
			ViewAction action = webComponent.processEvent(WebEvent.VALUE_SET,
					value);
			ComponentEvent componentEvent = new ComponentEvent(
					webComponent.getComponent(), action);
			events.add(componentEvent);
		}

		// HTML forms submit nothing for an unchecked box, so every check box of the view that is
		// absent from the post gets VALUE_SET with empty parameters.
		for (String checkBoxId : webView.getWebCheckBoxMap().keySet()) {
			if (!form.getComponentParameters().containsKey(checkBoxId)) {
				WebComponent webComponent = webView.getWebComponentMap().get(
						checkBoxId);
				final ListValueMap<String, Object> parameters = new ListValueMap<String, Object>();
				ViewAction action = webComponent.processEvent(
						WebEvent.VALUE_SET, parameters);
				ComponentEvent componentEvent = new ComponentEvent(
						webComponent.getComponent(), action);
				events.add(componentEvent);
			}
		}
		return events;
	}

	/**
	 * Returns null until the first render. Debug logging is the only addition to the plain read.
	 */
	public WebPageView getWebView() {
		WebPageView webPageView = webViewRef.get();
		if ((logger.isDebugEnabled())) {
			logger.debug("getWebView:" + webPageView + " version:"
					+ (webPageView != null ? webPageView.getVersion() : null));
		}
		return webPageView;
	}

	public void setWebView(WebPageView webView) {
		// The swap is atomic, and the old view is used only for logging.
		WebPageView old = webViewRef.getAndSet(webView);
		if (logger.isDebugEnabled()) {
			if (old != null) {
				logger.debug("setWebView version:" + webView.getVersion()
						+ ", replace old:" + old + ", version:"
						+ old.getVersion());
			} else {
				logger.debug("setWebView version:" + webView.getVersion());
			}
		}
	}

	public WebPushService getPushService() {
		return pushService;
	}

	public ViewSyncMode getViewSyncMode() {
		return viewSyncMode;
	}

	/**
	 * Read at use time by the push listener and by process, so a change applies to the next event
	 * or request.
	 */
	public void setViewSyncMode(ViewSyncMode viewSyncMode) {
		this.viewSyncMode = viewSyncMode;
	}

	public IdGenerationType getComponentIdGenerationType() {
		return componentIdGenerationType;
	}

	public void setComponentIdGenerationType(
			IdGenerationType componentIdGenerationType) {
		this.componentIdGenerationType = componentIdGenerationType;
	}
}
