/*
 * Tests the Info menu's lex unit and synset list windows and their filters against words seeded
 * once in addWords. The seed holds noun synsets whose forms start with "Qlw" and verb synsets
 * starting with "qlw": three roots and three hyponyms with one, two and three hypernyms. Each test
 * opens a window through its menu item and sets filters through filter, choose and box clicks. It
 * reads a column with shown, which sorts the values so row order does not matter, and compares it
 * with a list() built the same way. Tab titles carry the number of rows shown, for example "Nouns
 * (3)".
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.FrameType;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 26 and 27: Info > List lex units and Info > List synsets, with their filters. */
public class ListWindowsTest {

	/**
	 * Runs once, before any test opens a list window, so every window lists the same seeded words.
	 */
	@BeforeClass
	public static void addWords() throws Exception {
		Editor.start();
		EvtaNor evtaNor = TestDatabase.evtaNor();
		// a lex unit is listed also when its synset has no hypernym
		Synset nounRoot = new Synset();
		nounRoot.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		nounRoot.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(nounRoot);
		// Two noun synsets under nounRoot: Qlwhaus with the synonym Qlwgebäude (Artefakt), and
		// Qlwgarten (Ort).
		noun(evtaNor, nounRoot, "Artefakt", "Qlwhaus", "Qlwgebäude");
		noun(evtaNor, nounRoot, "Ort", "Qlwgarten");
		// Three verb roots; root2 and root3 are kept to add extra hypernyms below.
		int root1 = verb(evtaNor, "qlwwurzeln").getId();
		Synset root2 = verb(evtaNor, "qlwstamm");
		Synset root3 = verb(evtaNor, "qlwast");
		// one hypernym, but two examples: the query repeats the hypernym id once per example
		LexUnit laufen = hyponym(evtaNor, root1, "qlwlaufen").getLexUnits().get(0);
		// Only qlwlaufen gets the NN.AN frame, so the frames filter leaves it alone.
		FrameType frame = evtaNor.getFrameTypeByFrame("NN.AN");
		laufen.addFrame(frame);
		laufen.addExample("Er qlwlauft.", frame);
		laufen.addExample("Sie qlwlauft schnell.", frame);
		// addSynset already links qlwrennen to root1; adding root2 gives it two hypernyms.
		hyponym(evtaNor, root1, "qlwrennen").addRelation(EvtaNor.HAS_HYPERNYM, root2);
		// qlwgehen ends up with three hypernyms: root1, root2 and root3.
		Synset gehen = hyponym(evtaNor, root1, "qlwgehen");
		gehen.addRelation(EvtaNor.HAS_HYPERNYM, root2);
		gehen.addRelation(EvtaNor.HAS_HYPERNYM, root3);
	}

	/**
	 * addSynset takes the hypernym id and the first unit's orth form and returns the new synset's
	 * id, which is read back. Each extra form becomes another lex unit of the same synset.
	 */
	private static void noun(EvtaNor evtaNor, Synset hypernym, String wordClass, String orthForm, String... synonyms) {
		Synset synset = evtaNor.getSynsetByID(evtaNor.addSynset(hypernym.getId(), evtaNor.getWordCategoryByName("nomen"),
				evtaNor.getWordClassByName(wordClass), null, null, orthForm, null, null, null, "core", false, false, false));
		for (String synonym : synonyms) {
			evtaNor.addLexUnit(synset, synonym, null, null, null, "core", false, false, false);
		}
	}

	/**
	 * A verb synset with no hypernym, persisted directly, with one lex unit.
	 */
	private static Synset verb(EvtaNor evtaNor, String orthForm) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("verben"));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(synset);
		evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false);
		return synset;
	}

	/**
	 * A verb synset whose first unit is orthForm, created under the hypernym with this id.
	 */
	private static Synset hyponym(EvtaNor evtaNor, int hypernym, String orthForm) {
		return evtaNor.getSynsetByID(evtaNor.addSynset(hypernym, evtaNor.getWordCategoryByName("verben"),
				evtaNor.getWordClassByName("Allgemein"), null, null, orthForm, null, null, null, "core", false, false, false));
	}

	/** The values of a column as the table shows them (filtered), sorted. */
	private static List<String> shown(Window window, String table, int column) throws Exception {
		JTable t = find(window, table);
		return onEdt(() -> {
			List<String> values = new ArrayList<String>();
			for (int row = 0; row < t.getRowCount(); row++) {
				// toString throws a NullPointerException if a shown cell is null.
				values.add(t.getValueAt(row, column).toString());
			}
			// Natural order, so equals with a list() result compares contents and not row order.
			values.sort(null);
			return values;
		});
	}

	/** Types the text and presses Enter in the field, as a user filters. */
	private static void filter(Window window, String field, String text) throws Exception {
		JTextField textField = find(window, field);
		run(() -> {
			textField.setText(text);
			// Fires the field's action listeners as Enter would, which is what applies the filter.
			textField.postActionEvent();
		});
	}

	private static void choose(Window window, String comboBox, Object item) throws Exception {
		JComboBox<?> combo = find(window, comboBox);
		// setSelectedItem looks for an item equal to the one given; combo boxes here are chosen by
		// their shown text.
		run(() -> combo.setSelectedItem(item));
	}

	private static List<String> list(String... values) {
		// Copied into an ArrayList and sorted like shown's result, so the two compare equal.
		List<String> list = new ArrayList<String>(Arrays.asList(values));
		list.sort(null);
		return list;
	}

	@Test
	public void listLexUnitsFilterAndSearchReadings() throws Exception {
		// Editor.start() returns the view, whose frame's root pane holds the menu item.
		Window frame = clickOpening(Editor.start().getFrame().getRootPane(), "listLexUnitsMenuItem");
		filter(frame, "nounsBeginsTextField", "qlw");
		// Column 1 holds the orth form; only the seeded nouns begin with "qlw".
		assertEquals(list("Qlwgarten", "Qlwgebäude", "Qlwhaus"), shown(frame, "nounsTable", 1));
		JTabbedPane tabs = find(frame, "lexUnitsTabbedPane");
		assertEquals("Nouns (3)", onEdt(() -> tabs.getTitleAt(2)));
		// the synonyms column holds the forms of the whole synset
		filter(frame, "nounsEndsTextField", "haus");
		String synonyms = shown(frame, "nounsTable", 3).get(0);
		assertEquals(synonyms, 2, synonyms.split(", ").length);
		assertTrue(synonyms, synonyms.contains("Qlwhaus") && synonyms.contains("Qlwgebäude"));

		filter(frame, "verbsBeginsTextField", "qlw");
		// Lowercase "nn.an" still matches the NN.AN frame; together with begins "qlw" only
		// qlwlaufen is left.
		filter(frame, "verbsFramesTextField", "nn.an");
		assertEquals(list("qlwlaufen"), shown(frame, "verbsTable", 1));
		// Tab 3 is the verbs tab. Search readings with row 0 selected puts its orth form into the
		// main search field and runs that search, giving one synset row.
		run(() -> tabs.setSelectedIndex(3));
		run(() -> ((JTable) find(frame, "verbsTable")).setRowSelectionInterval(0, 0));
		click(frame, "verbsSearchReadingsButton");
		assertEquals("qlwlaufen", onEdt(() -> ((JTextField) main("searchTextField")).getText()));
		assertEquals(1, (int) onEdt(() -> ((JTable) main("synsetTable")).getRowCount()));

		click(frame, "verbsCloseButton");
		closed(frame);
	}

	@Test
	public void lexUnitFiltersCombineIgnoreCaseAndCountDistinctHypernyms() throws Exception {
		Window frame = clickOpening(Editor.start().getFrame().getRootPane(), "listLexUnitsMenuItem");
		// roots, without a hypernym, are listed too; a ticked box with no text filters nothing
		filter(frame, "verbsBeginsTextField", "QLW");
		filter(frame, "verbsEndsTextField", "");
		assertEquals(list("qlwast", "qlwgehen", "qlwlaufen", "qlwrennen", "qlwstamm", "qlwwurzeln"), shown(frame, "verbsTable", 1));
		// Contains "EN" keeps wurzeln, laufen, rennen and gehen. Ends "nen" then keeps only
		// qlwrennen; qlwgehen ends in "hen".
		filter(frame, "verbsContainsTextField", "EN");
		filter(frame, "verbsEndsTextField", "nen");
		assertEquals(list("qlwrennen"), shown(frame, "verbsTable", 1));
		// Clicking the two boxes takes the contains and ends filters out. The examples filter then
		// finds qlwlaufen, which the ends filter "nen" would have dropped.
		click(frame, "verbsContainsCheckBox");
		click(frame, "verbsEndsCheckBox");
		filter(frame, "verbsExamplesTextField", "SIE QLWLAUFT");
		assertEquals(list("qlwlaufen"), shown(frame, "verbsTable", 1));
		// Takes the examples filter out, so only begins "qlw" and the hypernym choice filter
		// below.
		click(frame, "verbsExamplesCheckBox");

		// hypernym count: distinct hypernyms, although a hypernym id repeats once per example; roots count none
		choose(frame, "verbsNumberOfHypernyms", "One Hypernym");
		// Of the six verbs, roots count zero, qlwlaufen one, qlwrennen two and qlwgehen three, so
		// each choice leaves one row.
		assertEquals(list("qlwlaufen"), shown(frame, "verbsTable", 1));
		choose(frame, "verbsNumberOfHypernyms", "Two Hypernyms");
		assertEquals(list("qlwrennen"), shown(frame, "verbsTable", 1));
		choose(frame, "verbsNumberOfHypernyms", "More than two Hypernyms");
		assertEquals(list("qlwgehen"), shown(frame, "verbsTable", 1));
		JTabbedPane tabs = find(frame, "lexUnitsTabbedPane");
		assertEquals("Verbs (1)", onEdt(() -> tabs.getTitleAt(3)));
		click(frame, "verbsCloseButton");
		closed(frame);
	}

	@Test
	public void listSynsetsFilterByFormAndWordClass() throws Exception {
		Window frame = clickOpening(Editor.start().getFrame().getRootPane(), "listSynsetsMenuItem");
		// one row per synset, its forms together; contains also matches a later form
		filter(frame, "nounsContainsTextField", "QLWGEB");
		assertEquals(1, shown(frame, "nounsTable", 1).size());
		assertEquals("Artefakt", shown(frame, "nounsTable", 2).get(0));
		filter(frame, "nounsContainsTextField", "qlw");
		// nounRoot has no lex unit, so "qlw" matches just the two seeded noun synsets.
		assertEquals(list("Artefakt", "Ort"), shown(frame, "nounsTable", 2));
		choose(frame, "nounsWordClassComboBox", "Ort");
		// Column 1 shows the synset's forms in brackets, here a single form.
		assertEquals(list("[Qlwgarten]"), shown(frame, "nounsTable", 1));
		JTabbedPane tabs = find(frame, "synsetsTabbedPane");
		assertEquals("Nouns (1)", onEdt(() -> tabs.getTitleAt(2)));
		// Back to all word classes, the contains filter "qlw" still gives two rows.
		choose(frame, "nounsWordClassComboBox", "<all word classes>");
		assertEquals(2, shown(frame, "nounsTable", 1).size());
		click(frame, "nounsCloseButton");
		closed(frame);
	}
}
