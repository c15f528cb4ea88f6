package example.addressbook;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionConfig;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.view.vaadin.VaadinViewBuilder;

import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.UI;
import com.vaadin.ui.Window;

/**
 * The host's part for VaadinViewBuilder: a Vaadin UI that opens a Plum session for the address
 * book, shows its main window as Vaadin components and closes the session again.
 */
public class AddressBookUI extends UI {

	@Override
	protected void init(VaadinRequest request) {
		SessionManager sessionManager = PlumApplicationContextUtils.getSessionManager();
		Session session = sessionManager.createSession(new SessionConfig(new AddressBook()),
				request.getLocale(), null);
		Window window = (Window) new VaadinViewBuilder().build(
				session.getContext().getView().getWindowManager().getMainWindow());
		// The Vaadin components send nothing back, so the session is not kept, nor left attached
		// to this request thread.
		sessionManager.destroySession(session);
		SessionUtils.detachFromThread();
		setContent(window.getContent());
	}
}
