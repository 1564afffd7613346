/*
 * Exercises the ILI records and Wiktionary tabs of the main window on nouns made per test: records
 * and senses are created through their dialogs, edited in place in the table and deleted through a
 * confirmation dialog. Each step is checked against the database and the log counts per column.
 * selectNewLexUnit builds the synset and lex unit, selects it and opens the named tab, and
 * addIliRecord fills the ILI dialog with one PWN id field. inPlaceEwnRelationMustBeKnown writes
 * the cell with setValueAt to check that unknown or unchanged relations leave the record and the
 * log alone.
 */
package evtanor.editor;

import static evtanor.editor.Editor.cell;
import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.done;
import static evtanor.editor.Editor.edit;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.logs;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static evtanor.editor.Editor.select;
import static evtanor.editor.Editor.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 19 and 20: the ILI records and Wiktionary tabs of a lex unit. */
public class IliWiktionaryTest {

	/**
	 * Set once in startEditor; builds the test nouns and reads ILI records and Wiktionary senses
	 * by id.
	 */
	private static EvtaNor evtaNor;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
	}

	/** A new synset with one lex unit, selected in the main window, and the named tab opened. */
	private static LexUnit selectNewLexUnit(String orthForm, String tab) throws Exception {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		LexUnit lexUnit = evtaNor.getLexUnitByID(evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false));
		// The search is by the synset's id, and row 0 of lexUnitTable is then taken as its only
		// lex unit.
		search(Integer.toString(synset.getId()));
		select("lexUnitTable", 0);
		JTabbedPane tabs = main("conRelsAndGraphTabbedPane");
		Container panel = main(tab);
		// The tab is opened after the lex unit is selected, so it lists that unit's entries.
		run(() -> tabs.setSelectedComponent(panel));
		return lexUnit;
	}

	@Test
	public void iliRecordsAddEditInPlaceAndDelete() throws Exception {
		selectNewLexUnit("j19Tisch", "iliRecordsPanel");
		Container panel = main("iliRecordsPanel");
		addIliRecord(panel, "pwn20idTextField", "04379243");

		JTable table = main("iliTable");
		assertEquals(1, (int) onEdt(table::getRowCount));
		assertEquals("near_synonym", cell(table, 0, 2));
		// Column 2 shows the relation chosen in the dialog and column 4 the PWN 2.0 id as ENG20,
		// eight digits and the part of speech.
		assertEquals("ENG20-04379243-n", cell(table, 0, 4));
		int id = (Integer) cell(table, 0, 0);

		edit(table, 0, 2, "synonym");
		edit(table, 0, 8, "j19 checked");
		// Column 6 sets the record's PWN 2.0 synonyms; "table" creates one synonym row, whose id
		// is read below.
		edit(table, 0, 6, "table");
		assertEquals("synonym", evtaNor.getIliRecordByID(id).getEuroWordNetRel().getName());
		assertEquals("j19 checked", evtaNor.getIliRecordByID(id).getSource());
		int synonym = evtaNor.getIliRecordByID(id).getPwn20Synonyms().get(0).getId();

		select("iliTable", 0);
		// Delete opens a confirmation dialog whose own deleteButton removes the record.
		Window dialog = clickOpening(panel, "deleteButton");
		click(dialog, "deleteButton");
		done(dialog);
		assertEquals(0, (int) onEdt(table::getRowCount));
		assertNull(evtaNor.getIliRecordByID(id));
		// Creation and deletion give two all entries for both the record and its synonym row; the
		// relation and the source were each edited once.
		assertEquals(2, logs(id, "ili_table", "all"));
		assertEquals(2, logs(synonym, "ili_pwn20_synonym_table", "all"));
		assertEquals(1, logs(id, "ili_table", "ewn_relation"));
		assertEquals(1, logs(id, "ili_table", "source"));

		// Only the PWN 3.0 id is valid: the PWN 2.0 id is stored as its preset "00000000".
		addIliRecord(panel, "pwn30idTextField", "2121620");
		assertEquals("ENG20-00000000-n", cell(table, 0, 4));
		// The PWN 3.0 id 2121620 is shown padded to eight digits as 02121620.
		assertEquals("ENG30-02121620-n", cell(table, 0, 5));
		// Only the creation entry exists for the new record.
		assertEquals(1, logs((Integer) cell(table, 0, 0), "ili_table", "all"));
	}

	/** Fills IliDialog with one PWN id, the other left at its preset, and creates the record. */
	private static void addIliRecord(Container panel, String idField, String id) throws Exception {
		Window dialog = clickOpening(panel, "addButton");
		type(dialog, "englishWordTextField", "table");
		type(dialog, "pwnPosTextField", "n");
		type(dialog, idField, id);
		type(dialog, "sourceTextField", "j19");
		JComboBox<?> relation = find(dialog, "ewnRelationComboBox");
		run(() -> relation.setSelectedItem("near_synonym"));
		click(dialog, "saveChangesButton");
		done(dialog);
	}

	/** In place, only a known EWN relation other than the present one is saved and logged. */
	@Test
	public void inPlaceEwnRelationMustBeKnown() throws Exception {
		LexUnit lexUnit = selectNewLexUnit("j19Stuhl", "iliRecordsPanel");
		// The record is added outside the user interface and its id returned, so the search is run
		// again for the table to show it.
		int id = evtaNor.addIliRecord(lexUnit, "chair", "synonym", "n", "3001627", "0", "j19");
		search(Integer.toString(lexUnit.getSynset().getId()));
		JTable table = main("iliTable");
		// Writes the cell directly with setValueAt: first a relation name that does not exist,
		// then the current one.
		run(() -> table.setValueAt("no_such_relation", 0, 2));
		run(() -> table.setValueAt("synonym", 0, 2));
		assertEquals("synonym", cell(table, 0, 2));
		assertEquals("synonym", evtaNor.getIliRecordByID(id).getEuroWordNetRel().getName());
		assertEquals(0, logs(id, "ili_table", "ewn_relation"));
		// A known, different relation is stored and logged once.
		run(() -> table.setValueAt("hypernym", 0, 2));
		assertEquals("hypernym", evtaNor.getIliRecordByID(id).getEuroWordNetRel().getName());
		assertEquals(1, logs(id, "ili_table", "ewn_relation"));
	}

	@Test
	public void wiktionarySensesAddEditInPlaceAndDelete() throws Exception {
		selectNewLexUnit("j20Bank", "wiktionaryPanel");
		Container panel = main("wiktionaryPanel");
		Window dialog = clickOpening(panel, "addWikiButton");
		// Entry id and sense number are typed as text into their fields.
		type(dialog, "wknEntryIdTextField", "101");
		type(dialog, "wknSenseTextField", "2");
		type(dialog, "wknGlossTextField", "j20 Sitzmöbel");
		click(dialog, "saveChangesButton");
		done(dialog);

		JTable table = main("wiktionaryTable");
		assertEquals(1, (int) onEdt(table::getRowCount));
		assertEquals("j20 Sitzmöbel", cell(table, 0, 5));
		int id = (Integer) cell(table, 0, 0);

		edit(table, 0, 5, "j20 Sitzmöbel für mehrere");
		assertEquals("j20 Sitzmöbel für mehrere", evtaNor.getWiktionarySenseByID(id).getWiktionaryGloss());
		// a cleared number cell ends the edit and changes nothing
		edit(table, 0, 3, "");
		assertFalse(onEdt(table::isEditing));
		assertEquals(101, evtaNor.getWiktionarySenseByID(id).getWiktionaryWordEntryId());
		// No wkn_word_entry_id entry in the log confirms that the cleared cell wrote nothing.
		assertEquals(0, logs(id, "wkn_sense_table", "wkn_word_entry_id"));

		select("wiktionaryTable", 0);
		dialog = clickOpening(panel, "deleteWikiButton");
		click(dialog, "deleteButton");
		done(dialog);
		assertEquals(0, (int) onEdt(table::getRowCount));
		assertNull(evtaNor.getWiktionarySenseByID(id));
		// Creation and deletion make the two all entries; the one gloss edit makes one wkn_gloss
		// entry.
		assertEquals(2, logs(id, "wkn_sense_table", "all"));
		assertEquals(1, logs(id, "wkn_sense_table", "wkn_gloss"));
	}
}
