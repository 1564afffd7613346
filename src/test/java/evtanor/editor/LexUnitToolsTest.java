/*
 * Tests the lex unit delete dialog and the change-synset dialog by driving the running editor
 * against the test database. Each test builds its own synsets through synset() and unit(), selects
 * the target row with selectLexUnit, and drives the dialog's buttons. It then checks the result in
 * three places: the main window's table, the entities read back through EvtaNor, and the change
 * log in Log.getHistory(). The editor and the database handle are set up once for the class and
 * shared by every test, so each test uses orth forms with its own prefix to keep its rows apart.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.done;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.root;
import static evtanor.editor.Editor.search;
import static evtanor.editor.Editor.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.Compound;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Example;
import evtanor.dbapi.Frame;
import evtanor.dbapi.IliPwn20Synonym;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 10 and 11: deleting a lex unit and moving it to another synset. */
public class LexUnitToolsTest {

	/**
	 * Set once in startEditor and read by the static helpers and every test.
	 */
	private static EvtaNor evtaNor;

	@BeforeClass
	public static void startEditor() throws Exception {
		// Starts the editor once for the whole class; every test drives the same main window.
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
	}

	/**
	 * Builds a noun synset of word class Artefakt and persists it before adding units, so it has
	 * an id for addLexUnit. Each orth form becomes one lex unit with source "core" and all three
	 * flags false.
	 */
	private static Synset synset(String... orthForms) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		for (String orthForm : orthForms) {
			evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false);
		}
		return synset;
	}

	private static LexUnit unit(Synset synset, String orthForm) {
		// The first unit with exactly this orth form; get() throws NoSuchElementException when
		// none matches, which fails the test.
		return synset.getLexUnits().stream().filter(l -> l.getOrthForm().equals(orthForm)).findFirst().get();
	}

	/** Shows the synset of the lex unit and selects the unit's row. */
	private static void selectLexUnit(LexUnit lexUnit) throws Exception {
		// Searches by the synset's id, so the main window lists that synset's lex units.
		search(Integer.toString(lexUnit.getSynset().getId()));
		JTable table = main("lexUnitTable");
		// Column 0 holds the unit id, and equals compares it with the autoboxed int. If no row
		// matches, the selection stays as it was; if several match, the last one stays selected.
		Editor.run(() -> {
			for (int row = 0; row < table.getRowCount(); row++) {
				if (table.getValueAt(row, 0).equals(lexUnit.getId())) {
					table.setRowSelectionInterval(row, row);
				}
			}
		});
	}

	/**
	 * True for any log entry on this id, table and cell, whatever its old and new values.
	 */
	private static boolean logged(int id, String table, String cell) {
		return Log.getHistory().stream().anyMatch(l -> l.getModifiedObjectId() == id
				&& l.getModifiedCell().getTableName().equals(table) && l.getModifiedCell().getCellName().equals(cell));
	}

	/**
	 * A whole-row removal is logged under cell name "all" with an old value and a null new value;
	 * an edit of a single cell does not match.
	 */
	private static boolean deleted(int id, String table) {
		return Log.getHistory().stream().anyMatch(l -> l.getModifiedObjectId() == id && l.getModifiedCell().getTableName().equals(table)
				&& l.getModifiedCell().getCellName().equals("all") && l.getOldValue() != null && l.getNewValue() == null);
	}

	@Test
	public void deleteLexUnitThatHasSynonyms() throws Exception {
		// Two units, so the delete button is enabled for one of them (see the last part of the
		// next test).
		Synset synset = synset("j10Tanne", "j10Fichte");
		LexUnit tanne = unit(synset, "j10Tanne");
		selectLexUnit(tanne);
		Window dialog = clickOpening(root(), "deleteLexUnitButton");
		click(dialog, "deleteButton");
		done(dialog);
		JTable table = main("lexUnitTable");
		// Only j10Fichte is left; column 2 of the lex unit table holds the orth form.
		assertEquals(1, (int) onEdt(table::getRowCount));
		assertEquals("j10Fichte", onEdt(() -> table.getValueAt(0, 2)));
		assertNull(evtaNor.getLexUnitByID(tanne.getId()));
		assertTrue(deleted(tanne.getId(), "lex_unit_table"));
	}

	/** The unit's examples, frames, ILI records, senses and compound go with it; links to it are cut. */
	@Test
	public void deleteTakesWhatBelongsToTheUnitAndIsOffForTheOnlyUnit() throws Exception {
		Synset synset = synset("j10Haustuer", "j10Eingangstuer");
		LexUnit unit = unit(synset, "j10Haustuer");
		// Attaches one record of each kind that the delete must take along, keeping the ids to
		// look them up afterwards.
		int example = unit.addExample("j10 Die Haustür ist zu.", null);
		int frame = unit.addFrame(evtaNor.getFrameTypeByFrame("NN"));
		int ili = evtaNor.addIliRecord(unit, "front door", "synonym", "n", "12345678", "0", "j10");
		int synonym = evtaNor.getIliRecordByID(ili).addPwn20Synonym("front door");
		int sense = evtaNor.addWiktionarySense(unit, 1, 1, "j10 gloss", false);
		int own = evtaNor.addCompound(unit, "Tür", "Haus", null);
		LexUnit other = unit(synset("j10Tuerschloss"), "j10Tuerschloss");
		// A compound owned by another unit whose modifier text names the unit being deleted and
		// whose mod1 link points to it. mergeEntity stores the link so the delete has a link to
		// cut.
		Compound linked = evtaNor.getCompoundByID(evtaNor.addCompound(other, "Schloss", "j10Haustuer", null));
		linked.setMod1LexUnit(unit);
		EvtaNor.mergeEntity(linked);

		selectLexUnit(unit);
		Window dialog = clickOpening(root(), "deleteLexUnitButton");
		click(dialog, "deleteButton");
		done(dialog);

		// Looks the rows up by id; null means the entity no longer exists in the database.
		assertNull(EvtaNor.getEntityManager().find(Example.class, example));
		assertNull(EvtaNor.getEntityManager().find(Frame.class, frame));
		assertNull(evtaNor.getIliRecordByID(ili));
		assertNull(EvtaNor.getEntityManager().find(IliPwn20Synonym.class, synonym));
		assertNull(evtaNor.getWiktionarySenseByID(sense));
		assertNull(evtaNor.getCompoundByID(own));
		assertTrue(deleted(example, "example_table") && deleted(frame, "frame_table") && deleted(ili, "ili_table")
				&& deleted(sense, "wkn_sense_table") && deleted(own, "compound_table"));
		// The linked compound survives: its modifier text stays, and only the link to the deleted
		// unit is set to null.
		Compound kept = evtaNor.getCompoundByID(linked.getId());
		assertEquals("j10Haustuer", kept.getModifier1());
		assertNull(kept.getMod1LexUnit());

		// The remaining unit is now its synset's only one: the button stays off.
		selectLexUnit(unit(evtaNor.getSynsetByID(synset.getId()), "j10Eingangstuer"));
		JButton delete = main("deleteLexUnitButton");
		assertFalse(onEdt(delete::isEnabled));
	}

	@Test
	public void changeSynsetOfLexUnit() throws Exception {
		// The source synset keeps one unit after the move, so the move is allowed.
		Synset from = synset("j11Kiefer", "j11Foehre");
		Synset to = synset("j11Nadelbaum");
		LexUnit kiefer = unit(from, "j11Kiefer");
		selectLexUnit(kiefer);
		Window dialog = clickOpening(root(), "addNewSynset");
		type(dialog, "newSynsetIdTextField", Integer.toString(to.getId()));
		click(dialog, "changeButton");
		done(dialog);
		// Reloads kiefer from the database because the dialog changed its synset. assertSame works
		// because the entity manager hands back the instance `to` that it already holds.
		EvtaNor.getEntityManager().refresh(kiefer);
		assertSame(to, kiefer.getSynset());
		assertEquals(1, from.getLexUnits().size());
		assertTrue(logged(kiefer.getId(), "lex_unit_table", "synset_id"));
		search(Integer.toString(to.getId()));
		JTable table = main("lexUnitTable");
		// Nadelbaum's synset now lists j11Nadelbaum and j11Kiefer.
		assertEquals(2, (int) onEdt(table::getRowCount));
	}

	/** Text, an unknown id or a number too long for an id is refused with a message and moves nothing. */
	@Test
	public void changeSynsetRefusesAWrongEntry() throws Exception {
		Synset from = synset("j11Linde", "j11Lindenbaum");
		LexUnit linde = unit(from, "j11Linde");
		selectLexUnit(linde);
		Window dialog = clickOpening(root(), "addNewSynset");
		// Each entry must open a message while the dialog stays showing. The message is closed
		// through its first button before the next entry is typed.
		for (String entry : new String[] {"abc", "", "999999", "12345678901"}) {
			type(dialog, "newSynsetIdTextField", entry);
			Window message = clickOpening(dialog, "changeButton");
			assertTrue(onEdt(dialog::isShowing));
			Editor.run(() -> firstButton(message).doClick());
			closed(message);
		}
		// Cancel closes the dialog without a move; the refresh below then shows the unit still in
		// its first synset.
		click(dialog, "cancelButton");
		done(dialog);
		EvtaNor.getEntityManager().refresh(linde);
		assertSame(from, linde.getSynset());
		assertFalse(logged(linde.getId(), "lex_unit_table", "synset_id"));
	}

	/** The first button in the container, e.g. the OK of a message. */
	private static JButton firstButton(Container container) {
		// Depth-first over the children in getComponents order. It returns the first JButton
		// found, or null if the container holds none.
		for (Component component : container.getComponents()) {
			JButton found = component instanceof JButton ? (JButton) component
					: component instanceof Container ? firstButton((Container) component) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
