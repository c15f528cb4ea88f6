/*
 * Sets up the OGNL read rules for file downloads, and allows just the attachment path that
 * NotesMenu.fileUrl produces.
 */
package example.notes;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.ognl.BaseOgnlSecurityService;
import net.solvevex.plum.ognl.OgnlRule;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;

/**
 * The one path GET /file/... may read: a note's attachment, /file/repository/note/{id}/attachment.
 */
public class NotesOgnlSecurityService extends BaseOgnlSecurityService {

	public NotesOgnlSecurityService() {
		// The wildcard matches any note id. The classes list the type expected at the root and at
		// each later step of the path.
		rules.add(new OgnlRule("repository/note/*/attachment", Repository.class, Collection.class,
				Note.class, File.class));
	}
}
