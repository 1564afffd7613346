/*
 * Tests the main window's own jobs through the shared editor: start-up, browsing, in-place edits
 * of synsets and lex units, the do-not-modify warning, and the add and delete dialogs. Tests build
 * their data with newSynset and hyponym and open it with search. They check results three ways:
 * table contents through rows, row and rowOf, stored values through plain SQL over
 * TestDatabase.connection, and log entries counted by Editor.logs. edit goes through a cell's own
 * editor, so the table's save path runs as it would for a user. The start-up test runs NoDatabase
 * in a child JVM, so its failed connection never touches the editor the other tests share.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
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
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 1 and 3 to 9: the start and the main window's own jobs. */
public class MainWindowTest {

	/**
	 * Shared by the helpers; set once in startEditor.
	 */
	private static EvtaNor evtaNor;
	/**
	 * The main frame's root pane, from which click and clickOpening find the main window's
	 * buttons.
	 */
	private static JRootPane root;

	@BeforeClass
	public static void startEditor() throws Exception {
		// Editor.start() returns the view; every test drives its frame.
		root = Editor.start().getFrame().getRootPane();
		evtaNor = TestDatabase.evtaNor();
	}

	/**
	 * A noun synset of word class Allgemein with one lex unit per orth form, all with source
	 * "core" and false flags.
	 */
	private static Synset newSynset(String... orthForms) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(synset);
		for (String orthForm : orthForms) {
			evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false);
		}
		return synset;
	}

	private static Synset hyponym(Synset hypernym, String orthForm) {
		// The new synset takes its hypernym's category and class, and its first unit gets
		// orthForm.
		return evtaNor.getSynsetByID(evtaNor.addSynset(hypernym.getId(), hypernym.getWordCategory(), hypernym.getWordClass(),
				null, null, orthForm, "", "", "", "core", false, false, false));
	}

	private static int rows(String table) throws Exception {
		JTable t = main(table);
		return onEdt(t::getRowCount);
	}

	/**
	 * One row count per table, in argument order, to compare with Arrays.asList.
	 */
	private static List<Integer> rows(String... tables) throws Exception {
		List<Integer> rows = new ArrayList<Integer>();
		for (String table : tables) {
			rows.add(rows(table));
		}
		return rows;
	}

	/** The row's cells joined by " | ". */
	private static String row(String table, int row) throws Exception {
		JTable t = main(table);
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			for (int col = 0; col < t.getColumnCount(); col++) {
				// A separator follows every cell, the last one too, and a null cell appears as
				// "null". For example, cells has_hypernym, {browseOben} and 42 give "has_hypernym
				// | {browseOben} | 42 | ".
				text.append(t.getValueAt(row, col)).append(" | ");
			}
			return text.toString();
		});
	}

	private static int rowOf(String table, String text) throws Exception {
		// The row count is read again on each pass, and the first row whose joined text contains
		// the substring wins.
		for (int i = 0; i < rows(table); i++) {
			if (row(table, i).contains(text)) {
				return i;
			}
		}
		throw new AssertionError(text + " not in " + table);
	}

	/** Edits the cell through its own editor (combo box, text field or check box); false if not editable. */
	private static boolean edit(String table, int row, int col, Object value) throws Exception {
		// editCellAt returns false when the cell is not editable, for example the id column or
		// when the editable box is off.
		JTable t = main(table);
		return onEdt(() -> {
			if (!t.editCellAt(row, col)) {
				return false;
			}
			Component editor = t.getEditorComponent();
			// The value's type must fit the editor: a Boolean for a check box, a String for a text
			// field, or a ClassCastException follows.
			if (editor instanceof JComboBox) {
				((JComboBox<?>) editor).setSelectedItem(value);
			} else if (editor instanceof JCheckBox) {
				((JCheckBox) editor).setSelected((Boolean) value);
			} else {
				((JTextComponent) editor).setText((String) value);
			}
			// stopCellEditing hands the editor's value to the table model, which is where the save
			// and the log entry happen; it runs only while an edit is still active.
			if (t.isEditing()) {
				t.getCellEditor().stopCellEditing();
			}
			return true;
		});
	}

	/**
	 * Returns the first column of the first row as text, null when that column is NULL, or "no
	 * row" when the query returns nothing. The id is bound to the single parameter.
	 */
	private static String sql(String query, int id) throws Exception {
		// Try-with-resources closes the statement, which also closes its result set, and the
		// connection.
		try (Connection connection = TestDatabase.connection(); PreparedStatement statement = connection.prepareStatement(query)) {
			statement.setInt(1, id);
			ResultSet result = statement.executeQuery();
			return result.next() ? result.getString(1) : "no row";
		}
	}

	/** The do-not-modify warning on screen, or null. */
	private static JDialog warning() {
		// Picks the first showing dialog whose content pane starts with a JOptionPane.
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
				return (JDialog) w;
			}
		}
		return null;
	}

	/** Runs the action later on the event thread; returns the message of the warning it shows, and closes it. */
	private static Object warningAfter(Runnable action) throws Exception {
		// invokeLater returns at once, so this thread can wait for the warning while the action
		// runs on the event thread.
		SwingUtilities.invokeLater(action);
		JDialog dialog = Editor.waitFor(MainWindowTest::warning);
		Object message = onEdt(() -> ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
		// Disposing the dialog ends the warning so the action can finish.
		run(dialog::dispose);
		return message;
	}

	/** Job 1 in a JVM of its own: a database that cannot be reached gives the ConnectionDialog. */
	@Test
	public void startOnAMissingDatabaseShowsTheConnectionDialog() throws Exception {
		// The child's stdout and stderr are merged into this temp file and read after it ends.
		File out = File.createTempFile("nodb", ".txt");
		// Same Java executable and classpath as this JVM. The arguments are the test user,
		// password "x" and a URL to a database that does not exist.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), NoDatabase.class.getName(),
				TestDatabase.USER, "x", "jdbc:postgresql://127.0.0.1:5432/no_such_db")
				.redirectErrorStream(true).redirectOutput(out).start();
		// waitFor returns false on timeout, so a child that never ends fails here.
		assertTrue("the editor ends after the dialog is closed", process.waitFor(90, TimeUnit.SECONDS));
		String output = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
		// The line printed by NoDatabase when it found the dialog.
		assertTrue(output, output.contains("shown: No Database Connection / The connection to the database could not be made."));
		// Exit code 0 shows the child ended normally after the dialog was closed.
		assertEquals(output, 0, process.exitValue());
		out.delete();
	}

	/** The editor started with a database that does not exist; reports the dialog and closes it. */
	public static final class NoDatabase {
		/**
		 * Starts the app with the given arguments, waits until a ConnectionDialog is showing,
		 * prints its title and first info line, then closes it.
		 */
		public static void main(String[] args) throws Exception {
			EvtaNorEditorApp.main(args);
			Window dialog = Editor.waitFor(() -> Arrays.stream(Window.getWindows())
					.filter(w -> w instanceof ConnectionDialog && w.isShowing()).findFirst().orElse(null));
			System.out.println(onEdt(() -> "shown: " + ((JDialog) dialog).getTitle() + " / "
					+ ((JLabel) find(dialog, "infoLabel1")).getText()));
			click(dialog, "closeButton");
		}
	}

	/** Job 3. */
	@Test
	public void selectingSynsetAndLexUnitFillsTheirTables() throws Exception {
		// One synset of each kind of row the main tables show: a hypernym, two synonyms, an
		// antonym, an example, a frame, an ILI record, a Wiktionary sense and a compound.
		Synset top = newSynset("browseOben");
		LexUnit topUnit = top.getLexUnits().get(0);
		Synset synset = hyponym(top, "browseEins");
		LexUnit unit = synset.getLexUnits().get(0);
		evtaNor.addLexUnit(synset, "browseZwei", null, null, null, "core", false, false, false);
		unit.addRelation("has_antonym", topUnit);
		unit.addExample("Ein Beispiel", evtaNor.getFrameTypeByFrame("NN"));
		unit.addFrame(evtaNor.getFrameTypeByFrame("NN.AN"));
		evtaNor.addIliRecord(unit, "example", "synonym", "n", "12345", "", "browse");
		evtaNor.addWiktionarySense(unit, 1, 2, "browse gloss", false);
		evtaNor.addCompound(unit, "Haus", "Tür", null);

		search("browseEins");
		// One synset, its two units, and one conceptual relation, the hypernym.
		assertEquals(Arrays.asList(1, 2, 1), rows("synsetTable", "lexUnitTable", "conRelTable"));
		assertTrue(row("conRelTable", 0), row("conRelTable", 0).contains("has_hypernym | {browseOben} | " + top.getId()));

		select("lexUnitTable", rowOf("lexUnitTable", "browseEins"));
		// browseZwei appears as a synonym because it shares the synset; the antonym row ends with
		// browseOben's unit id.
		assertEquals(2, rows("lexRelTable"));
		assertTrue(row("lexRelTable", 0).contains("has_synonym | browseZwei"));
		assertTrue(row("lexRelTable", 1).contains("has_antonym | browseOben " + topUnit.getId()));
		assertTrue(row("exampleTable", 0), row("exampleTable", 0).contains("Ein Beispiel"));
		assertTrue(row("frameTable", 0), row("frameTable", 0).contains("NN.AN"));
		// The record's "12345" and "n" are shown as "ENG20-00012345-n", with the number padded to
		// eight digits.
		assertTrue(row("iliTable", 0), row("iliTable", 0).contains("ENG20-00012345-n"));
		assertTrue(row("wiktionaryTable", 0), row("wiktionaryTable", 0).contains("browse gloss"));
		// addCompound's first form, "Haus", fills the head lemma field.
		assertEquals("Haus", onEdt(() -> ((JTextComponent) main("headLemmaTextField")).getText()));

		select("lexUnitTable", rowOf("lexUnitTable", "browseZwei"));
		// browseZwei has only the synonym relation, and the compound fields are cleared for it.
		assertEquals(Arrays.asList(1, 0, 0, 0, 0), rows("lexRelTable", "exampleTable", "frameTable", "iliTable", "wiktionaryTable"));
		assertEquals("", onEdt(() -> ((JTextComponent) main("headLemmaTextField")).getText()));
	}

	/** Job 4. */
	@Test
	public void synsetEditsInPlaceAreSavedAndLogged() throws Exception {
		Synset synset = newSynset("synsetEdit");
		int id = synset.getId();
		search("synsetEdit");
		// Editing needs the box ticked. Columns 1, 2, 4 and 6 are category, word class, paraphrase
		// and comment.
		click(root, "synsetEditableCheckBox");
		assertTrue(edit("synsetTable", 0, 1, "verben"));
		assertTrue(edit("synsetTable", 0, 2, "Artefakt"));
		assertTrue(edit("synsetTable", 0, 4, "a paraphrase"));
		assertTrue(edit("synsetTable", 0, 6, "a comment"));
		// concat_ws joins the four stored values, with category and class read through their
		// lookup tables.
		assertEquals("verben | Artefakt | a paraphrase | a comment", sql("SELECT concat_ws(' | ', c.word_category, w.word_class, "
				+ "paraphrase, comment) FROM synset_table s JOIN word_category_table c ON c.id = s.word_category_id "
				+ "JOIN word_class_table w ON w.id = s.word_class_id WHERE s.id = ?", id));
		// Each changed cell is logged exactly once.
		for (String cell : new String[] {"word_category_id", "word_class_id", "paraphrase", "comment"}) {
			assertEquals(cell, 1, logs(id, "synset_table", cell));
		}
		assertTrue(row("synsetTable", 0).contains("verben | Artefakt"));
	}

	/** Job 4's rules: no edit without the box, a new search clears the box, "" clears, the same value logs nothing. */
	@Test
	public void synsetEditsNeedTheBoxAndWriteOnlyChanges() throws Exception {
		int id = newSynset("synsetRule").getId();
		search("synsetRule");
		// Refused because the editable box is still off.
		assertFalse(edit("synsetTable", 0, 6, "not saved"));
		click(root, "synsetEditableCheckBox");
		assertFalse("ids are never edited", edit("synsetTable", 0, 0, "1"));
		assertTrue(edit("synsetTable", 0, 6, "kept"));
		// Saving the same value again adds no log entry, so the count stays 1.
		assertTrue(edit("synsetTable", 0, 6, "kept"));
		assertEquals(1, logs(id, "synset_table", "comment"));
		assertTrue(edit("synsetTable", 0, 6, ""));
		// sql returns null here, not "no row": the row exists and its comment is NULL.
		assertNull(sql("SELECT comment FROM synset_table WHERE id = ?", id));
		assertEquals(2, logs(id, "synset_table", "comment"));
		// A new search unticks the box, so the next edit is refused.
		search("synsetRule");
		assertFalse(onEdt(() -> ((JCheckBox) main("synsetEditableCheckBox")).isSelected()));
		assertFalse(edit("synsetTable", 0, 6, "not saved"));
	}

	/** Job 5, with its rules: an empty orth form or source is refused, an empty orth var is stored as null. */
	@Test
	public void lexUnitEditsInPlaceAreSavedAndLogged() throws Exception {
		Synset synset = newSynset("lexEdit");
		int id = synset.getLexUnits().get(0).getId();
		search("lexEdit");
		assertFalse(edit("lexUnitTable", 0, 2, "not saved"));
		// Columns 2, 3, 6, 7 and 10 are orth form, orth var, source, named entity and comment.
		click(root, "lexUnitEditableCheckBox");
		assertTrue(edit("lexUnitTable", 0, 2, "lexEdited"));
		assertTrue(edit("lexUnitTable", 0, 3, "lexVar"));
		assertTrue(edit("lexUnitTable", 0, 6, "manual"));
		assertTrue(edit("lexUnitTable", 0, 7, true));
		assertTrue(edit("lexUnitTable", 0, 10, "a comment"));
		String query = "SELECT concat_ws(' | ', orth_form, orth_var, source, named_entity, comment) FROM lex_unit_table WHERE id = ?";
		// PostgreSQL renders the true boolean as "t" in the text concat.
		assertEquals("lexEdited | lexVar | manual | t | a comment", sql(query, id));
		for (String cell : new String[] {"orth_form", "orth_var", "source", "named_entity", "comment"}) {
			assertEquals(cell, 1, logs(id, "lex_unit_table", cell));
		}

		// edit returns true because the editor opened; the refusal shows in the stored values and
		// the log counts below.
		assertTrue(edit("lexUnitTable", 0, 2, ""));
		assertTrue(edit("lexUnitTable", 0, 6, ""));
		assertTrue(edit("lexUnitTable", 0, 3, ""));
		// The empty orth form and source are not stored; the NULL orth var is left out by
		// concat_ws.
		assertEquals("orth var null", "lexEdited | manual | t | a comment", sql(query, id));
		assertEquals(1, logs(id, "lex_unit_table", "orth_form"));
		assertEquals(1, logs(id, "lex_unit_table", "source"));
	}

	/** Job 6: the word lists in the working directory; no warning for other words. */
	@Test
	public void listedWordsWarnOnEditableBoxAndExamplesTab() throws Exception {
		newSynset("listedNoun", "listedFree");
		newSynset("listedVerb");
		newSynset("notListed");
		// Files in the working directory, one word per line.
		File nouns = new File("nouns_do_not_modify.txt");
		File verbs = new File("verbs_do_not_modify.txt");
		Files.write(nouns.toPath(), "listedNoun\n".getBytes(StandardCharsets.UTF_8));
		Files.write(verbs.toPath(), "listedVerb\n".getBytes(StandardCharsets.UTF_8));
		// The view reads the lists at its first search, which in this shared JVM may have come before.
		Field list = EvtaNorEditorView.class.getDeclaredField("wordsNotToBeModified");
		list.setAccessible(true);
		list.set(Editor.start(), null);
		try {
			search("listedNoun");
			AbstractButton synsetBox = main("synsetEditableCheckBox");
			// The exact warning text, with the listed word filled in.
			assertEquals("Warning: The word(s): listedNoun is/are on the do-not-modify list!", warningAfter(synsetBox::doClick));
			search("listedVerb");
			JTabbedPane tabs = main("conRelsAndGraphTabbedPane");
			// Selecting tab 3 of this pane warns for a listed word too.
			assertTrue(warningAfter(() -> tabs.setSelectedIndex(3)).toString().contains("listedVerb"));
			run(() -> tabs.setSelectedIndex(0));

			search("notListed");
			AbstractButton box = main("lexUnitEditableCheckBox");
			// The click runs later on the event thread; the check after it finds no warning dialog
			// and the box ticked.
			SwingUtilities.invokeLater(box::doClick);
			assertNull(onEdt(MainWindowTest::warning));
			assertTrue(onEdt(box::isSelected));
		} finally {
			// Removes the files and clears the field again, so later searches read no lists.
			nouns.delete();
			verbs.delete();
			list.set(Editor.start(), null);
		}
	}

	/** Job 7. */
	@Test
	public void addHyponymCreatesSynsetWithFirstLexUnit() throws Exception {
		Synset top = newSynset("hyponymOben");
		search("hyponymOben");
		// Saving the synset dialog opens the lex unit dialog; saving that closes both.
		Window synsetDialog = clickOpening(root, "addHyponymButton");
		run(() -> ((JComboBox<?>) find(synsetDialog, "wordClassComboBox")).setSelectedItem("Artefakt"));
		type(synsetDialog, "paraphraseTextArea", "below the top");
		Window lexUnitDialog = clickOpening(synsetDialog, "saveChangesButton");
		type(lexUnitDialog, "orthFormTextField", "hyponymUnten");
		click(lexUnitDialog, "saveChangesButton");
		closed(lexUnitDialog);
		closed(synsetDialog);

		// Exactly one synset has the new orth form, and its only hypernym is top.
		List<Synset> created = onEdt(() -> evtaNor.getSynsets("hyponymUnten"));
		assertEquals(1, created.size());
		Synset synset = created.get(0);
		assertEquals(Arrays.asList(top), onEdt(() -> synset.getRelatedSynsets(EvtaNor.HAS_HYPERNYM)));
		assertEquals("Artefakt | below the top", sql("SELECT c.word_class || ' | ' || s.paraphrase FROM synset_table s "
				+ "JOIN word_class_table c ON c.id = s.word_class_id WHERE s.id = ?", synset.getId()));
		// Creating a synset or a lex unit logs one "all" entry for its row.
		assertEquals(1, logs(synset.getId(), "synset_table", "all"));
		assertEquals(1, logs(onEdt(() -> synset.getLexUnits().get(0).getId()), "lex_unit_table", "all"));
		// The main window still shows top, which now has the new synset as hyponym.
		assertTrue(row("conRelTable", 0), row("conRelTable", 0).contains("has_hyponym | {hyponymUnten} | " + synset.getId()));
	}

	/** Job 8. */
	@Test
	public void addLexUnitAddsToTheSelectedSynset() throws Exception {
		Synset synset = newSynset("addEins");
		search("addEins");
		Window dialog = clickOpening(root, "addLexUnitButton");
		type(dialog, "orthFormTextField", "addZwei");
		// Ticks the style marking box before saving.
		run(() -> ((AbstractButton) find(dialog, "styleMarkingCheckBox")).doClick());
		click(dialog, "saveChangesButton");
		closed(dialog);

		assertEquals(2, rows("lexUnitTable"));
		// The new unit keeps source "core", and the box's flag shows as the true after the two
		// falses.
		assertTrue(row("lexUnitTable", rowOf("lexUnitTable", "addZwei")).contains("core | false | false | true"));
		LexUnit unit = onEdt(() -> evtaNor.getLexUnits("addZwei").get(0));
		assertEquals(synset, unit.getSynset());
		assertEquals(1, logs(unit.getId(), "lex_unit_table", "all"));
	}

	/** Jobs 7 and 8's rules: save needs an orth form and a source; closing the lex unit dialog creates nothing. */
	@Test
	public void lexUnitDialogSavesOnlyFilledFormsAndCancelCreatesNothing() throws Exception {
		newSynset("cancelOben");
		search("cancelOben");
		Window synsetDialog = clickOpening(root, "addHyponymButton");
		Window lexUnitDialog = clickOpening(synsetDialog, "saveChangesButton");
		AbstractButton save = find(lexUnitDialog, "saveChangesButton");
		// Save is off while the orth form is empty.
		assertFalse(onEdt(save::isEnabled));
		type(lexUnitDialog, "orthFormTextField", "cancelUnten");
		assertTrue(onEdt(save::isEnabled));
		// Clearing the source turns save off again, although the orth form is filled.
		type(lexUnitDialog, "sourceTextField", "");
		assertFalse(onEdt(save::isEnabled));
		click(lexUnitDialog, "closeButton");
		closed(lexUnitDialog);
		assertTrue("the synset dialog stays open", onEdt(synsetDialog::isShowing));
		click(synsetDialog, "closeButton");
		closed(synsetDialog);
		assertTrue(onEdt(() -> evtaNor.getSynsets("cancelUnten")).isEmpty());
		// Still one synset shown and no relation added.
		assertEquals(Arrays.asList(1, 0), rows("synsetTable", "conRelTable"));
	}

	/** Job 9, and its button stays off for a synset with hyponyms. */
	@Test
	public void deleteSynsetOnlyWithoutHyponyms() throws Exception {
		Synset top = newSynset("deleteOben");
		int id = hyponym(top, "deleteUnten").getId();

		search("deleteOben");
		// The dialog opens for a synset with hyponyms but only to refuse: delete is off and the
		// label says why.
		Window refused = clickOpening(root, "deleteSynsetButton");
		assertFalse(onEdt(() -> ((AbstractButton) find(refused, "deleteButton")).isEnabled()));
		assertEquals("This synset cannot be deleted, because it has hyponyms.", onEdt(() -> ((JLabel) find(refused, "infoLabel")).getText()));
		click(refused, "cancelButton");
		closed(refused);

		search("deleteUnten");
		// deleteUnten has no hyponyms, so this delete goes through.
		Window dialog = clickOpening(root, "deleteSynsetButton");
		click(dialog, "deleteButton");
		closed(dialog);
		// The tables are empty and no synset_table row with that id is left.
		assertEquals(Arrays.asList(0, 0), rows("synsetTable", "lexUnitTable"));
		assertEquals("0", sql("SELECT count(*) FROM synset_table WHERE id = ?", id));
		assertEquals(1, logs(id, "synset_table", "all"));
		search("deleteOben");
		// With deleteUnten gone, deleteOben has no relations left to show.
		assertEquals(0, rows("conRelTable"));
	}
}
