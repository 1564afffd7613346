/*
 * Tests the main window's conceptual relation table: which rows a searched synset shows, following
 * a row to its target, creating a relation from chosen from- and to-synsets, and when deleting a
 * row is allowed. startEditor builds a small hierarchy once, shared by all tests: root gets a lex
 * unit of its own, each other synset is made by synset() under a hypernym, and extra hypernym and
 * is_related_to links are added with addRelation. Tests find a row by relation name and the other
 * synset's id through row(), select it, and click named buttons. logged() then scans the change
 * history for con_rel_table entries.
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
import evtanor.dbapi.ConRel;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 12 to 14: the conceptual relation table, creating and deleting relations. */
public class ConRelTest {

	private static EvtaNor evtaNor;
	/**
	 * The shared synsets: cat and fox each also get pet as a second hypernym, and dog gets an
	 * is_related_to link to pet.
	 */
	private static Synset root, animal, dog, pet, rain, wet, cat, fox;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
		// Root is persisted directly because synset() needs a hypernym id. Its lex unit lets a
		// search for "crWurzel" find it.
		root = new Synset();
		root.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		root.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(root);
		evtaNor.addLexUnit(root, "crWurzel", null, null, null, "core", false, false, false);
		animal = synset("crTier", root);
		dog = synset("crHund", animal);
		pet = synset("crHaustier", root);
		rain = synset("crRegen", root);
		wet = synset("crNass", root);
		cat = synset("crKatze", animal);
		cat.addRelation(EvtaNor.HAS_HYPERNYM, pet);
		fox = synset("crFuchs", animal);
		fox.addRelation(EvtaNor.HAS_HYPERNYM, pet);
		dog.addRelation("is_related_to", pet);
	}

	/**
	 * Adds a synset under the hypernym with root's category and class and one lex unit of the
	 * given form, then loads it by the returned id.
	 */
	static Synset synset(String orthForm, Synset hypernym) {
		return evtaNor.getSynsetByID(evtaNor.addSynset(hypernym.getId(), root.getWordCategory(), root.getWordClass(),
				null, null, orthForm, null, null, null, "core", false, false, false));
	}

	/** The view row of the relation table that shows this name and the other synset, or -1. */
	private static int row(String name, Synset other) throws Exception {
		JTable table = main("conRelTable");
		// Reads on the event thread. Column 0 is compared with the relation name and column 2 with
		// the other synset's id as an Integer, so a cell of another number type never matches.
		return onEdt(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				if (name.equals(table.getValueAt(row, 0)) && Integer.valueOf(other.getId()).equals(table.getValueAt(row, 2))) {
					return row;
				}
			}
			// -1 means no such row, which tests assert after a deletion.
			return -1;
		});
	}

	private static int rows() throws Exception {
		JTable table = main("conRelTable");
		return onEdt(table::getRowCount);
	}

	private static boolean deleteEnabled(String name, Synset other) throws Exception {
		// The row is selected first because the delete button's state follows the selected row.
		select("conRelTable", row(name, other));
		JButton delete = main("deleteConRelButton");
		return onEdt(delete::isEnabled);
	}

	/**
	 * A log entry with an old value counts as a deletion and one without as a creation, so deleted
	 * chooses which kind is sought for this relation id.
	 */
	private static boolean logged(int conRelId, boolean deleted) {
		for (Log log : Log.getHistory()) {
			if (log.getModifiedCell().getTableName().equals("con_rel_table") && log.getModifiedObjectId() == conRelId
					&& (log.getOldValue() != null) == deleted) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tableShowsRelationsAndFollows() throws Exception {
		search("crHund");
		// crHund has two relations: the hypernym animal and is_related_to to pet.
		assertEquals(2, rows());
		assertTrue(row(EvtaNor.HAS_HYPERNYM, animal) >= 0);
		assertTrue(row("is_related_to", pet) >= 0);
		search("crHaustier");
		// The same link also appears in the table of its target synset, pet.
		assertTrue(row("is_related_to", dog) >= 0);
		search("crTier");
		assertTrue(row(EvtaNor.HAS_HYPERNYM, root) >= 0);
		// From animal's side, dog appears as a hyponym row. Following it leaves only dog in the
		// synset table and shows dog's relations.
		select("conRelTable", row(EvtaNor.HAS_HYPONYM, dog));
		click(main("conRelPanel"), "followConRelButton");
		JTable synsets = main("synsetTable");
		assertEquals(1, onEdt(synsets::getRowCount).intValue());
		assertEquals(dog.getId(), ((Number) onEdt(() -> synsets.getValueAt(0, 0))).intValue());
		assertTrue(row(EvtaNor.HAS_HYPERNYM, animal) >= 0);
	}

	@Test
	public void createRelationFromSynsetAndRelationRow() throws Exception {
		Container panel = main("conRelEditorPanel");
		search("crRegen");
		// The from-synset is the one found by the last search, rain; this button is found from the
		// main frame's root pane.
		click(Editor.start().getFrame().getRootPane(), "useAsFromSynsetButton");
		search("crWurzel");
		// The to-synset is taken from a relation row: root's hyponym row for wet.
		select("conRelTable", row(EvtaNor.HAS_HYPONYM, wet));
		click(main("conRelPanel"), "useAsToSynsetButton1");
		JComboBox<?> types = find(panel, "conRelTypesComboBox");
		run(() -> types.setSelectedItem("causes"));
		click(panel, "saveButton");

		// Each side shows the new relation, "causes" from rain and "is_caused_by" from wet, and
		// its creation is logged.
		search("crRegen");
		assertTrue(row("causes", wet) >= 0);
		search("crNass");
		assertTrue(row("is_caused_by", rain) >= 0);
		ConRel conRel = rain.getOutgoingRelations().stream().filter(c -> c.getToSynset() == wet).findFirst().get();
		assertTrue(logged(conRel.getId(), false));
		JButton save = find(panel, "saveButton");
		// After saving, the save button is disabled.
		assertFalse(onEdt(save::isEnabled));
	}

	@Test
	public void deleteSecondHypernym() throws Exception {
		search("crKatze");
		// cat has two hypernyms, so deleting the one to pet is allowed.
		assertTrue(deleteEnabled(EvtaNor.HAS_HYPERNYM, pet));
		int conRelId = cat.getOutgoingRelations().stream().filter(c -> c.getToSynset() == pet).findFirst().get().getId();
		// The confirmation dialog is modal, so it is opened through clickOpening.
		Window dialog = clickOpening(main("conRelPanel"), "deleteConRelButton");
		click(dialog, "deleteButton");
		closed(dialog);
		// One row is left, the hypernym animal; as cat's last hypernym it cannot be deleted.
		assertEquals(1, rows());
		assertEquals(-1, row(EvtaNor.HAS_HYPERNYM, pet));
		assertTrue(logged(conRelId, true));
		assertFalse(deleteEnabled(EvtaNor.HAS_HYPERNYM, animal));
	}

	@Test
	public void lastHypernymStaysAndOtherRelationsGo() throws Exception {
		search("crHund");
		// dog's only hypernym is animal, so that row is locked, while its other relation can be
		// deleted.
		assertFalse(deleteEnabled(EvtaNor.HAS_HYPERNYM, animal));
		assertTrue(deleteEnabled("is_related_to", pet));
		search("crTier");
		// The same rule holds from the hypernym's side: animal's hyponym row for dog is locked,
		// but the row for fox is not, since fox still has pet.
		assertFalse(deleteEnabled(EvtaNor.HAS_HYPONYM, dog));
		assertTrue(deleteEnabled(EvtaNor.HAS_HYPONYM, fox));
		Window dialog = clickOpening(main("conRelPanel"), "deleteConRelButton");
		// Cancel leaves the relation in place, so fox still has animal as a hypernym and it can
		// still be deleted.
		click(dialog, "cancelButton");
		closed(dialog);
		search("crFuchs");
		assertTrue(row(EvtaNor.HAS_HYPERNYM, animal) >= 0);
		assertTrue(deleteEnabled(EvtaNor.HAS_HYPERNYM, animal));
	}
}
