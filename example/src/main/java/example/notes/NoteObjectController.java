package example.notes;

import java.util.Map;

import net.solvevex.common.nodelocator.CollectionNode;
import net.solvevex.plum.integration.spring.controller.OgnlController;

import ognl.ObjectPropertyAccessor;
import ognl.OgnlException;
import ognl.OgnlRuntime;

/**
 * /object/...?object=repository.note[1]&field=attachment: OGNL steps into the repository by entity
 * name and id, and only notes may be read from.
 */
public class NoteObjectController extends OgnlController {

	static {
		OgnlRuntime.setPropertyAccessor(CollectionNode.class, new ObjectPropertyAccessor() {
			@Override
			public Object getProperty(Map context, Object target, Object name) throws OgnlException {
				return ((CollectionNode) target).getChildNode(String.valueOf(name));
			}
		});
	}

	@Override
	protected boolean checkPermission(Object value) {
		return value instanceof Note;
	}
}
