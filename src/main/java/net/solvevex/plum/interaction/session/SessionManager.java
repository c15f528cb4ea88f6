package net.solvevex.plum.interaction.session;

import java.util.Locale;

import net.solvevex.common.ListEx;
import net.solvevex.plum.view.state.ViewState;

/**
 * <code>SessionManager</code>负责管理和维护Plum会话实例.
 *
 */
public interface SessionManager {
    /**
     * 当不能根据信息创建一个适当的视图, 这个变量定义了一个回退的默认值.
     */
    void setDefaultModelClassName(String defaultModelClassName);

    /**
     * 获取正在管理的SessionList.
     */
    ListEx<Session> getSessionList();

    /**
     * 获取当前正在管理的会话的数目.
     */
    int size();

    /**
     * 根据指定的参数创建一个新的会话.
     */
    Session createSession(SessionConfig config, Locale locale, ViewState viewState);

    /**
     * 根据sessionId获取指定的会话.
     */
    Session getSession(String id);

    /**
     * 销毁指定的会话.
     */
    void destroySession(Session session);
}
