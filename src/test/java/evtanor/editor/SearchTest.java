/*
 * Checks the main window's search field against synsets created directly in the test database. It
 * covers search by synset id, by orth form and by "l" plus a lexical unit id, the Enter key and
 * the ignore-case box, the fallback from id-like text to orth forms, and the three history
 * buttons. One editor and one "Lampe" synset are set up once and shared by all tests, and results
 * are read from the synset table through onEdt.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 2: the search forms of the main window. */
public class SearchTest {

	/**
	 * Shared "Lampe" synset; row counts of 1 assume no other synset matches that orth form.
	 */
	private static Synset synset;
	private static JRootPane root;

	@BeforeClass
	public static void startEditor() throws Exception {
		root = Editor.start().getFrame().getRootPane();
		synset = newSynset("Lampe");
	}

	/**
	 * Persists a noun synset of class "Artefakt" with one core lexical unit of the given orth
	 * form, and returns it so its id can be compared with the table.
	 */
	private static Synset newSynset(String orthForm) throws Exception {
		EvtaNor evtaNor = TestDatabase.evtaNor();
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false);
		return synset;
	}

	/** The synset id in the first row of the synset table. */
	private static Object shown() throws Exception {
		JTable table = main("synsetTable");
		return onEdt(() -> table.getValueAt(0, 0));
	}

	private static String history(int button) throws Exception {
		AbstractButton history = main("historyButton" + button);
		// Yields null for a hidden button, so a missing history entry compares as null in the
		// lists below.
		return onEdt(() -> history.isVisible() ? history.getText() : null);
	}

	private static int rows() throws Exception {
		JTable table = main("synsetTable");
		return onEdt(table::getRowCount);
	}

	@Test
	public void searchBySynsetIdOrthFormAndLexUnitId() throws Exception {
		search(Integer.toString(synset.getId()));
		assertEquals(1, rows());
		search("Lampe");
		assertEquals(1, rows());
		search("l" + synset.getLexUnits().get(0).getId());
		assertEquals(1, rows());
		assertEquals(synset.getId(), shown());
		// Lower case finds nothing, since search is case sensitive unless the box is ticked.
		search("lampe");
		assertEquals(0, rows());
	}

	@Test
	public void enterAndTheIgnoreCaseBox() throws Exception {
		JTextField field = main("searchTextField");
		run(() -> {
			field.setText("lampe");
			// postActionEvent fires the field's action listeners as pressing Enter would.
			field.postActionEvent();
		});
		assertEquals(0, rows());
		click(root, "ignoreCaseCheckBox");
		try {
			run(field::postActionEvent);
			assertEquals(1, rows());
			assertEquals(synset.getId(), shown());
		} finally {
			// Unticked again in finally, so later tests run with the default case-sensitive
			// search.
			click(root, "ignoreCaseCheckBox");
		}
		run(field::postActionEvent);
		assertEquals(0, rows());
	}

	/** An id form with no such id is searched as an orth form; the text is trimmed. */
	@Test
	public void idFormsWithoutThatIdAreOrthForms() throws Exception {
		// Orth forms shaped like ids; the test expects no lexical unit 2000000000 and no synset
		// 2000000001, so each text falls back to an orth form search.
		Synset lexUnitForm = newSynset("l2000000000");
		Synset synsetForm = newSynset("2000000001");
		search("l2000000000");
		assertEquals(lexUnitForm.getId(), shown());
		search("2000000001");
		assertEquals(synsetForm.getId(), shown());
		search("  Lampe ");
		assertEquals(synset.getId(), shown());
	}

	@Test
	public void historyButtonsRepeatEarlierSearches() throws Exception {
		Synset eins = newSynset("Sucheins");
		Synset zwei = newSynset("Suchzwei");
		newSynset("Suchdrei");
		newSynset("Suchvier");
		for (String text : new String[] {"Sucheins", "Suchzwei", "Suchdrei", "Suchvier"}) {
			search(text);
		}
		// After four searches the buttons hold the last three, newest first, including the current
		// one; "Sucheins" has dropped out.
		assertEquals(Arrays.asList("Suchvier", "Suchdrei", "Suchzwei"), Arrays.asList(history(1), history(2), history(3)));

		// Repeating "Suchzwei" refills the field and moves it to the front: "Suchzwei",
		// "Suchvier", "Suchdrei".
		click(root, "historyButton3");
		assertEquals(zwei.getId(), shown());
		assertEquals("Suchzwei", onEdt(((JTextField) main("searchTextField"))::getText));
		assertEquals(Arrays.asList("Suchzwei", "Suchvier", "Suchdrei"), Arrays.asList(history(1), history(2), history(3)));

		click(root, "historyButton1");
		assertEquals(zwei.getId(), shown());
		assertEquals("the same search again does not shift", "Suchvier", history(2));

		// A new search gives "Sucheins", "Suchzwei", "Suchvier", pushing out "Suchdrei"; clicking
		// button 2 then gives "Suchzwei", "Sucheins", "Suchvier".
		search("Sucheins");
		assertEquals(eins.getId(), shown());
		click(root, "historyButton2");
		assertEquals(zwei.getId(), shown());
		assertFalse(Arrays.asList(history(1), history(2), history(3)).contains("Suchdrei"));
	}
}
