/*
 * Asks the application's ViewFactory for views of various models and checks the component type
 * that comes back and the text it shows. Strings, numbers and a plain bean become Labels, beans
 * and maps become forms with text boxes, lists become list views or data grids, and the session
 * manager becomes a list of sessions. Each create call takes the model plus either a wanted view
 * class or a ViewClassExpressions, optionally with a model class or a build context. Results are
 * read through helpers that collect texts or find components by type. The session test opens a
 * session through the base class before building its view.
 */
package net.solvevex.plum.viewgeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.common.ListEx;
import net.solvevex.plum.interaction.AbstractSessionTest;
import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.interaction.testapp.Item;
import net.solvevex.plum.interaction.testapp.Memo;
import net.solvevex.plum.interaction.testapp.ShopApp;
import net.solvevex.plum.interaction.view.component.containers.window.FormPanel;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.grid.datagrid.DataGrid;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.junit.Test;

public class GeneratedViewsTest extends AbstractSessionTest {
    /**
     * Taken from the application context once per test instance.
     */
    private ViewFactory factory = PlumApplicationContextUtils.getViewFactory();

    @Test
    public void stringsNumbersAndPlainBeansBecomeLabelsAlongTheSuperclassChain() {
        Item item = new Item("pen", 3L);
        assertEquals("abc", text(factory.create("abc", ViewClassExpressions.any())));
        assertEquals("7", text(factory.create(7, ViewClassExpressions.any())));
        assertEquals("42", text(factory.create(42L, ViewClassExpressions.any())));
        // An Item asked for any view becomes a Label holding its toString, like the string and
        // both numbers above.
        assertEquals(item.toString(), text(factory.create(item, ViewClassExpressions.any())));
    }

    @Test
    public void beansAndMapsGetForms() {
        // Asking for FormView with Bean as model class gives a form whose only text box reads memo
        // and whose text area starts empty.
        FormView beanForm = factory.create(new Memo(), Bean.class, FormView.class);
        assertEquals(Arrays.asList("memo"), boxTexts(beanForm));
        assertEquals("", find(beanForm, TextArea.class, null).getText());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("city", "Oslo");
        // a view class asked for by a superclass finds the builder registered for FormView
        Component mapView = factory.create(map, ViewClassExpressions.any(), ViewBuildContext.DEFAULT);
        assertEquals(Arrays.asList("Oslo"), boxTexts(mapView));
    }

    @Test
    public void listsGetAListViewOrADataGrid() {
        ListView listView = factory.create(new ArrayList<String>(Arrays.asList("a", "b")), ListView.class);
        assertEquals(Arrays.asList("a", "b"), texts(listView));

        DataGrid grid = factory.create(new ArrayList<Item>(Arrays.asList(new Item("pen", 3L), new Item("cup", 5L))),
                DataGrid.class);
        // A grid of items lists the column headers name and price first, then each item's values
        // row by row.
        assertEquals(Arrays.asList("name", "price", "pen", "3", "cup", "5"), texts(grid));

        ListEx<String> listEx = new ListEx<String>(String.class);
        listEx.addAll(Arrays.asList("x", "y"));
        // A ListEx asked for any view still shows its elements in order.
        assertEquals(Arrays.asList("x", "y"), texts(factory.create(listEx, ViewClassExpressions.any())));
    }

    @Test
    public void aBeanWithAFieldOfItsTypeVariableGetsAForm() {
        // Box's only field has the type variable T, which names no concrete class, yet the factory
        // must still produce a FormView.
        assertTrue(factory.create(new Box<String>(), Bean.class, FormView.class) instanceof FormView);
    }

    @Test
    public void aGridWhoseBuildFailsLeavesLaterGridsBuilding() {
        try {
            // Broken's getter throws, so building its grid fails; the second create checks that
            // the failure leaves nothing behind that stops a later grid from building.
            factory.create(new ArrayList<Broken>(Arrays.asList(new Broken())), DataGrid.class);
            fail();
        } catch (RuntimeException expected) {
        }
        assertTrue(factory.create(new ArrayList<Item>(Arrays.asList(new Item("pen", 3L))), DataGrid.class)
                instanceof DataGrid);
    }

    @Test
    public void aFormPanelShowsItsResult() {
        FormPanel panel = new FormPanel(InputFactory.create(Item.class, new Item("pen", 3L)).getInputs());
        panel.setResult("done");
        assertTrue(texts(panel).contains("done"));
    }

    @Test
    public void sessionManagerShowsItsSessions() {
        openSession(new ShopApp());
        session.getContext().setClientHost("host");
        session.getContext().setClientIp("1.2.3.4");
        session.getContext().setClientAgent("agent");

        // The single line of the session list joins the user part, which reads null here, with the
        // host, IP and agent set above.
        Component view = factory.create(PlumApplicationContextUtils.getSessionManager(), Component.class);
        assertTrue(view instanceof ListView);
        assertEquals(Arrays.asList("null@host(1.2.3.4) on agent"), texts(view));
    }

    public static class Box<T> {
        private T content;

        public T getContent() {
            return content;
        }

        public void setContent(T content) {
            this.content = content;
        }
    }

    /**
     * Exists only to make a grid build fail through its throwing getter.
     */
    public static class Broken {
        private String name;

        public String getName() {
            throw new IllegalStateException("no name");
        }
    }

    /**
     * Casts without checking, so it throws ClassCastException when the view is not a Label.
     */
    private static String text(Component label) {
        return ((Label) label).getText();
    }

    private static List<String> boxTexts(Component form) {
        // Gathers the text of every text box under the form, in the order findAll returns them.
        List<String> result = new ArrayList<String>();
        for (TextBox box : findAll(form, TextBox.class)) {
            result.add(box.getText());
        }
        return result;
    }
}
