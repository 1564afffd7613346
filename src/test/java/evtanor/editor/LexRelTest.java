/*
 * Drives the lexical relation panel with five nouns made in startEditor: lrGut and lrSchlecht each
 * alone, lrRot and lrRoetlich sharing a synset, and lrFarbe, to which lrRot has a has_pertainym
 * relation. show searches a form and selects its row, row and rows read lexRelTable, and logged
 * scans the log history for a lex_rel_table entry. One test creates a relation with the from and
 * to buttons, follows it and deletes it; the other checks the synonym rows and how an incoming
 * relation is shown.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static evtanor.editor.Editor.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 16: the lexical relation table, Follow, creating and deleting lexical relations. */
public class LexRelTest {

	private static EvtaNor evtaNor;
	/**
	 * Shared by both tests; red and reddish are the two units of one synset.
	 */
	private static LexUnit good, bad, red, reddish, colour;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
		good = lexUnit(synset(), "lrGut");
		bad = lexUnit(synset(), "lrSchlecht");
		Synset redSynset = synset();
		red = lexUnit(redSynset, "lrRot");
		reddish = lexUnit(redSynset, "lrRoetlich");
		colour = lexUnit(synset(), "lrFarbe");
		// Added in setup, outside the panel, so colour has an incoming relation to display.
		red.addRelation("has_pertainym", colour);
	}

	private static Synset synset() {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		return synset;
	}

	private static LexUnit lexUnit(Synset synset, String orthForm) {
		return evtaNor.getLexUnitByID(evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false));
	}

	/** Searches the orth form and selects its lex unit in the lex unit table. */
	private static void show(LexUnit lexUnit) throws Exception {
		search(lexUnit.getOrthForm());
		JTable table = main("lexUnitTable");
		// The row whose column 2 equals the form, or -1 when none does, passed to select as it is.
		select("lexUnitTable", onEdt(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				if (lexUnit.getOrthForm().equals(table.getValueAt(row, 2))) {
					return row;
				}
			}
			return -1;
		}));
	}

	private static String row(int row) throws Exception {
		JTable table = main("lexRelTable");
		// Column 0 holds the relation type and column 1 the other unit, shown as form and id, e.g.
		// "has_antonym lrGut 5" for id 5.
		return onEdt(() -> table.getValueAt(row, 0) + " " + table.getValueAt(row, 1));
	}

	private static int rows() throws Exception {
		JTable table = main("lexRelTable");
		return onEdt(table::getRowCount);
	}

	private static boolean deleteEnabled(int row) throws Exception {
		select("lexRelTable", row);
		JButton delete = main("deleteLexRelButton");
		return onEdt(delete::isEnabled);
	}

	private static boolean logged(String value, boolean deleted) {
		// Creation is found by its new value and deletion by its old value, so one log string
		// checks both.
		for (Log log : Log.getHistory()) {
			if (log.getModifiedCell().getTableName().equals("lex_rel_table")
					&& value.equals(deleted ? log.getOldValue() : log.getNewValue())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void createFollowAndDelete() throws Exception {
		Container root = Editor.start().getFrame().getRootPane();
		Container panel = main("lexRelEditorPanel");
		show(good);
		click(root, "useAsFromLexUnitButton");
		show(bad);
		// lrGut becomes the from unit and lrSchlecht the to unit, each taken from the lex unit
		// selected at that moment.
		click(root, "useAsToLexUnitButton");
		JComboBox<?> types = find(panel, "lexRelTypesComboBox");
		run(() -> types.setSelectedItem("has_antonym"));
		click(panel, "saveButton");

		assertEquals(1, rows());
		assertEquals("has_antonym lrGut " + good.getId(), row(0));
		// The relation's log string is kept to find both its creation and its deletion in the log.
		String logString = good.getRelations().get(0).toLogString();
		assertTrue(logged(logString, false));

		select("lexRelTable", 0);
		click(main("lexRelPanel"), "followLexRelButton");
		JTable synsets = main("synsetTable");
		// Follow shows lrGut's synset in row 0 of synsetTable, and the relation is then listed
		// from lrGut's side, naming lrSchlecht.
		assertEquals(good.getSynset().getId(), ((Number) onEdt(() -> synsets.getValueAt(0, 0))).intValue());
		assertEquals("has_antonym lrSchlecht " + bad.getId(), row(0));

		assertTrue(deleteEnabled(0));
		Window dialog = clickOpening(main("lexRelPanel"), "deleteLexRelButton");
		click(dialog, "deleteButton");
		closed(dialog);
		assertEquals(0, rows());
		assertTrue(good.getRelations().isEmpty());
		assertTrue(logged(logString, true));
	}

	@Test
	public void synonymRowsStayAndIncomingRelationsShowTheInverse() throws Exception {
		show(colour);
		// From lrFarbe, lrRot's has_pertainym relation is listed as is_pertainym_of.
		assertEquals("is_pertainym_of lrRot " + red.getId(), row(0));
		show(red);
		assertEquals(2, rows());
		assertEquals("has_synonym lrRoetlich " + reddish.getId(), row(0));
		assertEquals("has_pertainym lrFarbe " + colour.getId(), row(1));
		// The has_synonym row from the shared synset cannot be deleted here, while the pertainym
		// row can.
		assertFalse(deleteEnabled(0));
		assertTrue(deleteEnabled(1));
	}
}
