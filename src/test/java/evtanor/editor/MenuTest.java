/*
 * Drives the editor's File menu through its Swing components. One editor is started before all
 * tests, and its root pane is shared by them. Each test clicks a menu item by component name,
 * reads the labels or table cells of the window that opens through onEdt, and then closes or
 * disposes that window. The history test writes a synset and a lexical unit straight to the test
 * database, edits their comments through the main window, and moves the logged time before it
 * reads and filters the history table.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Window;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRootPane;
import javax.swing.JTable;

import org.jdesktop.application.Application.ExitListener;
import org.jdesktop.application.ResourceMap;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 22 to 25: the File menu. */
public class MenuTest {

	/**
	 * Root pane of the single editor frame, set once in startEditor and used by every test, so
	 * windows and database rows made by one test stay visible to the next.
	 */
	private static JRootPane root;

	@BeforeClass
	public static void startEditor() throws Exception {
		root = Editor.start().getFrame().getRootPane();
	}

	/**
	 * Finds the component named label in window, casts it to JLabel, and reads its text through
	 * onEdt.
	 */
	private static String text(Window window, String label) throws Exception {
		return onEdt(() -> ((JLabel) find(window, label)).getText());
	}

	/** Job 22. */
	@Test
	public void aboutShowsTheApplication() throws Exception {
		// The expected title and version are read from the application's resource map, so the test
		// follows whatever the resources hold.
		ResourceMap app = EvtaNorEditorApp.getApplication().getContext().getResourceMap();
		Window about = clickOpening(root, "aboutMenuItem");
		assertEquals(app.getString("Application.title"), text(about, "appTitleLabel"));
		assertEquals(app.getString("Application.version"), text(about, "appVersionLabel"));
		assertFalse(text(about, "appDescLabel").isEmpty());
		// Closes the dialog with its own button, then checks through closed that it has really
		// gone; the other tests dispose their windows directly.
		click(about, "closeButton");
		closed(about);
	}

	/** Job 23. */
	@Test
	public void databaseShowsUrlAndUser() throws Exception {
		Window info = clickOpening(root, "databaseMenuItem");
		assertEquals(TestDatabase.URL, text(info, "urlContentLabel"));
		assertEquals(TestDatabase.USER, text(info, "userContentLabel"));
		run(info::dispose);
	}

	/** The rows of the history table (as filtered) that name the object. */
	private static List<String> changes(Window history, String object) throws Exception {
		// Columns used below are 0 modifier, 2 object such as "Synset 17", 3 kind of change and 4
		// details, so a row reads like "user | comment modified | ..., comment: history comment".
		JTable table = find(history, "historyTable");
		return onEdt(() -> {
			List<String> rows = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				if (table.getValueAt(row, 2).equals(object)) {
					rows.add(table.getValueAt(row, 0) + " | " + table.getValueAt(row, 3) + " | " + table.getValueAt(row, 4));
				}
			}
			return rows;
		});
	}

	/**
	 * Derives the check box name from the table name, so "synsetTable" becomes
	 * "synsetEditableCheckBox". Ticking it makes the table editable, and then the comment is
	 * written into row 0, which relies on a preceding search putting the target first.
	 */
	private static void editComment(String table, int column, String comment) throws Exception {
		click(root, table.replace("Table", "EditableCheckBox"));
		JTable t = Editor.main(table);
		run(() -> t.setValueAt(comment, 0, column));
	}

	/** Job 24: the change just made, by week, modifier and object type; reopening shows the next change. */
	@Test
	public void historyListsTheChangesJustMade() throws Exception {
		// Creates a fresh noun synset with one lexical unit "historyWort" straight through the
		// API, so the only logged change for its id is the one this test makes.
		EvtaNor evtaNor = TestDatabase.evtaNor();
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(synset);
		int lexUnitId = evtaNor.addLexUnit(synset, "historyWort", null, null, null, "core", false, false, false);
		search("historyWort");
		editComment("synsetTable", 6, "history comment");
		// made just after midnight: shown at hour 00 of its day
		try (Connection connection = TestDatabase.connection()) {
			// Only log rows of this synset whose modified cell belongs to synset_table are moved;
			// the date part stays, so the expected text below is today's date with a fixed
			// "00:30".
			connection.createStatement().executeUpdate("UPDATE log_table SET mod_time = date_trunc('day', mod_time) + interval '30 minutes'"
					+ " WHERE modified_object_id = " + synset.getId() + " AND modified_cell IN (SELECT id FROM log_cell_table WHERE table_name = 'synset_table')");
		}
		// The SQL update bypasses JPA, so each cached log entry for this synset is refreshed;
		// otherwise the history window would show the time the entity manager still holds.
		run(() -> Log.getHistory().stream().filter(l -> l.getModifiedObjectId() == synset.getId()).forEach(EvtaNor.getEntityManager()::refresh));

		Window history = clickOpening(root, "historyMenuItem");
		String object = "Synset " + synset.getId();
		assertEquals(1, changes(history, object).size());
		JTable table = find(history, "historyTable");
		// Column 1 shows the time as "yyyy-MM-dd, HH:mm"; the loop returns the cell of the first
		// row naming this synset, or null if none does.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ", 00:30", onEdt(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				if (table.getValueAt(row, 2).equals(object)) {
					return table.getValueAt(row, 1);
				}
			}
			return null;
		}));
		// The row itself is the failure message, so a mismatch prints the whole row.
		assertTrue(changes(history, object).get(0), changes(history, object).get(0).startsWith(TestDatabase.USER + " | comment modified | "));
		assertTrue(changes(history, object).get(0).endsWith(", comment: history comment"));

		// Unticking the synset box hides synset changes; ticking it again restores them before the
		// modifier and week filters are tried.
		run(() -> ((AbstractButton) find(history, "synsetCheckBox")).doClick());
		assertTrue(changes(history, object).isEmpty());
		run(() -> ((AbstractButton) find(history, "synsetCheckBox")).doClick());
		JComboBox<?> modifiers = find(history, "modifiersComboBox");
		run(() -> modifiers.setSelectedItem(TestDatabase.USER));
		assertEquals(1, changes(history, object).size());
		JComboBox<?> weeks = find(history, "weeksComboBox");
		// The second entry of the weeks list must hide this change, while "Last 4 weeks" shows it
		// again.
		run(() -> weeks.setSelectedIndex(1));
		assertTrue("the first week of 2009", changes(history, object).isEmpty());
		run(() -> weeks.setSelectedItem("Last 4 weeks"));
		assertEquals(1, changes(history, object).size());
		run(history::dispose);

		// The second edit goes to column 10 of the lexical unit table, and the history is reopened
		// with a plain click, waiting until the same window object is showing again.
		search("historyWort");
		editComment("lexUnitTable", 10, "second change");
		click(root, "historyMenuItem");
		Editor.waitFor(history::isShowing);
		assertEquals(1, changes(history, "LexUnit " + lexUnitId).size());
		run(history::dispose);
	}

	/** Job 25: Exit asks the application's exit listeners (here one that says no, to keep this JVM). */
	@Test
	public void exitAsksTheExitListeners() throws Exception {
		// Collects each event passed to canExit, so the test can count how often Exit consulted
		// the listener.
		List<EventObject> asked = new ArrayList<EventObject>();
		ExitListener refuse = new ExitListener() {
			@Override
			public boolean canExit(EventObject event) {
				asked.add(event);
				// Returning false vetoes the exit, which keeps the test JVM and the shared editor
				// running.
				return false;
			}

			@Override
			public void willExit(EventObject event) {
			}
		};
		EvtaNorEditorApp.getApplication().addExitListener(refuse);
		try {
			click(root, "exitMenuItem");
			// Exactly one call shows that the menu item went through the exit listeners, and the
			// frame still showing shows that the veto held.
			assertEquals(1, asked.size());
			assertTrue(onEdt(root::isShowing));
		} finally {
			// Removed in finally so that a failed assertion does not leave a listener vetoing
			// every later exit.
			EvtaNorEditorApp.getApplication().removeExitListener(refuse);
		}
	}
}
