/*
 * Runs the three extractions of the Info menu into files under a temporary user.home and compares
 * each file with direct SQL queries on the test database. addVerbs builds a small verb hierarchy
 * once: a hypernym, a synset with core and BN_extension units, frames and an example, plus a
 * synset of BN_extension units only and a noun whose form holds XML-special characters. extract
 * drives the dialog and waits until the task service is idle and Close is enabled; lines and
 * column turn the file and a query into lists to compare. Failure messages and closing the dialog
 * by its window are checked too.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.type;
import static evtanor.editor.Editor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/** Jobs 28, 29 and 30: the Info menu's extractions, each file checked against the database. */
public class ExtractionTest {

	/**
	 * A fresh folder per test, used as user.home while an extraction runs so the output files land
	 * there; JUnit deletes it after the test.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	/**
	 * The synset made by addSynset, whose units include qexsinken.
	 */
	private static Synset sinken;

	@BeforeClass
	public static void addVerbs() throws Exception {
		Editor.start();
		EvtaNor evtaNor = TestDatabase.evtaNor();
		Synset root = new Synset();
		root.setWordCategory(evtaNor.getWordCategoryByName("verben"));
		root.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(root);
		evtaNor.addLexUnit(root, "qexbewegen", null, null, null, "core", false, false, false);
		// addSynset takes the hypernym's id and returns the new synset's id; qexbewegen's synset
		// thus becomes the hypernym that the verb list prints.
		sinken = evtaNor.getSynsetByID(evtaNor.addSynset(root.getId(), root.getWordCategory(), root.getWordClass(), null, null,
				"qexsinken", null, null, null, "core", false, false, false));
		evtaNor.addLexUnit(sinken, "qexabsinken", null, null, null, "core", false, false, false);
		// A BN_extension unit: the verb list still names it among the synset's forms, while the
		// valency list must leave it out.
		evtaNor.addLexUnit(sinken, "qexbnsinken", null, null, null, "BN_extension", false, false, false);
		// The unit made by addSynset is picked out by its form to receive two frames and one
		// example.
		LexUnit lexUnit = sinken.getLexUnits().stream().filter(l -> l.getOrthForm().equals("qexsinken")).findFirst().get();
		lexUnit.addFrame(evtaNor.getFrameTypeByFrame("NN"));
		lexUnit.addFrame(evtaNor.getFrameTypeByFrame("NN.AN"));
		lexUnit.addExample("Das Schiff qexsinkt.", evtaNor.getFrameTypeByFrame("NN"));
		// a synset of BN_extension units only: left out of the synonymy list
		Synset bn = new Synset();
		bn.setWordCategory(root.getWordCategory());
		bn.setWordClass(root.getWordClass());
		EvtaNor.persistEntity(bn);
		evtaNor.addLexUnit(bn, "qexnurbn", null, null, null, "BN_extension", false, false, false);
		// a form with characters that XML escapes
		Synset noun = new Synset();
		noun.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		noun.setWordClass(root.getWordClass());
		EvtaNor.persistEntity(noun);
		evtaNor.addLexUnit(noun, "Qsyn & <Co>", null, null, null, "core", false, false, false);
	}

	/**
	 * Opens the dialog from the Info menu, starts the extraction into a file of that name with
	 * user.home set to a temporary folder, waits for it to end and closes the dialog.
	 */
	private File extract(String menuItem, String fileName) throws Exception {
		// the view keeps each dialog once made, so a second run shows the same window again
		click(Editor.root(), menuItem);
		// Waits for any showing window of this dialog class, whichever of the three menu items was
		// clicked.
		Window dialog = waitFor(() -> Arrays.stream(Window.getWindows())
				.filter(window -> window instanceof SynonymyListExtractionDialog && window.isShowing()).findFirst().orElse(null));
		type(dialog, "outputFileTextField", fileName);
		JButton close = find(dialog, "closeButton");
		String userHome = System.getProperty("user.home");
		// user.home is switched only around the start and the wait and restored in finally, even
		// when the wait fails.
		System.setProperty("user.home", home.getRoot().getPath());
		try {
			click(dialog, "startExtractionButton");
			// The extraction counts as ended once the application's task service lists no tasks
			// and Close is enabled.
			waitFor(() -> EvtaNorEditorApp.getApplication().getContext().getTaskService().getTasks().isEmpty()
					&& close.isEnabled());
		} finally {
			System.setProperty("user.home", userHome);
		}
		click(dialog, "closeButton");
		closed(dialog);
		// The file is expected directly under the temporary folder that served as user.home.
		return new File(home.getRoot(), fileName);
	}

	private static List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
	}

	/** The first column of every row of the query, sorted. */
	private static List<String> column(String sql) throws Exception {
		List<String> values = new ArrayList<String>();
		// Each query opens its own connection; try-with-resources closes the result set and the
		// connection.
		try (Connection connection = TestDatabase.connection(); ResultSet rows = connection.createStatement().executeQuery(sql)) {
			while (rows.next()) {
				values.add(rows.getString(1));
			}
		}
		// A null comparator sorts in natural string order, so query results and file heads compare
		// regardless of their order.
		values.sort(null);
		return values;
	}

	/**
	 * The FROM and WHERE clause shared by the verb queries; callers prepend a SELECT, and the
	 * frame queries splice a join in before WHERE.
	 */
	private static final String VERBS = " FROM lex_unit_table l JOIN synset_table s ON s.id = l.synset_id WHERE s.word_category_id = 2";
	/**
	 * Leaves out artificial units and BN_extension units, the same units the statistics file
	 * counts as non artificial.
	 */
	private static final String NON_ARTIFICIAL_VERBS = VERBS + " AND NOT l.artificial AND l.source <> 'BN_extension'";

	@Test
	public void extractVerbsWritesEveryVerbWithHypernymsExamplesAndFrames() throws Exception {
		List<String> lines = lines(extract("extractVerbsMenuItem", "qex_verbs.txt"));
		List<String> heads = new ArrayList<String>();
		for (String line : lines) {
			// Lines without a leading tab are heads; the form is everything before " [", e.g.
			// qexsinken from "qexsinken [qexabsinken, qexbnsinken, qexsinken]".
			if (!line.startsWith("\t")) {
				heads.add(line.substring(0, line.indexOf(" [")));
			}
		}
		heads.sort(null);
		// Every verb lex unit, BN_extension ones included, must head exactly one line.
		assertEquals(column("SELECT l.orth_form" + VERBS), heads);
		int at = lines.indexOf("qexsinken [qexabsinken, qexbnsinken, qexsinken]");
		// Under that head come the hypernym, the example with its frame type in parentheses, then
		// the two frames.
		assertEquals(List.of("\tHyperonym: [qexbewegen]", "\tExample: Das Schiff qexsinkt. (NN)", "\tFrame: NN", "\tFrame: NN.AN"),
				lines.subList(at + 1, at + 5));
	}

	@Test
	public void extractValencyListWritesFramesExamplesAndStatistics() throws Exception {
		String list = new String(Files.readAllBytes(extract("extractValencyListMenuItem", "qex_valency.txt").toPath()),
				StandardCharsets.UTF_8);
		// each frame of the literal, its examples below it; the frames come in no fixed order
		String nn = "NN\n", example = "Bsp: Das Schiff qexsinkt.\n\n", nnAn = "NN.AN\n";
		// The literal's line carries the first frame and the underline's line that frame's
		// example, each after 20 spaces; later frames and their example lines are indented 30
		// spaces. NN has the one example and NN.AN none, which gives the two accepted layouts.
		String first = "qexsinken:" + " ".repeat(20), underline = "=".repeat(10) + " ".repeat(20), indent = " ".repeat(30);
		assertTrue(list, list.contains(first + nn + underline + example + indent + nnAn + indent + "\n")
				|| list.contains(first + nnAn + underline + "\n" + indent + nn + indent + example));
		assertFalse(list, list.contains("qexbnsinken"));

		// The valency extraction also writes verb_valency_statistics.txt into the same folder; its
		// four counts must match the queries.
		List<String> statistics = lines(new File(home.getRoot(), "verb_valency_statistics.txt"));
		assertEquals(List.of(
				"Number of distinct verb literals (non artificial): "
						+ column("SELECT DISTINCT l.orth_form" + NON_ARTIFICIAL_VERBS).size(),
				"Number of verb lexical units (non artificial): " + column("SELECT l.id" + NON_ARTIFICIAL_VERBS).size(),
				"Total number of frames for the above verbs: "
						+ column("SELECT f.id" + NON_ARTIFICIAL_VERBS.replace(" WHERE", " JOIN frame_table f ON f.lex_unit_id = l.id WHERE")).size(),
				"Number of distinct valence frames for the valency list: "
						+ column("SELECT DISTINCT f.frame_type_id" + NON_ARTIFICIAL_VERBS.replace(" WHERE", " JOIN frame_table f ON f.lex_unit_id = l.id WHERE")).size()),
				statistics);
	}

	@Test
	public void extractSynonymyListWritesEverySynsetWithItsNonBnUnits() throws Exception {
		Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(extract("extractSynonymyListMenuItem", "qex_synonyms.xml"));
		NodeList synsets = xml.getDocumentElement().getElementsByTagName("synset");
		// The file parsed and the form comes back whole, so its ampersand and angle brackets were
		// written in escaped form.
		assertTrue(xml.getDocumentElement().getTextContent().contains("Qsyn & <Co>"));
		// One synset element for each synset with at least one non-BN_extension unit, so the
		// qexnurbn synset is absent.
		assertEquals(column("SELECT DISTINCT synset_id FROM lex_unit_table WHERE source <> 'BN_extension'").size(), synsets.getLength());
		List<String> forms = new ArrayList<String>();
		for (int i = 0; i < synsets.getLength(); i++) {
			if (synsets.item(i).getTextContent().contains("qex")) {
				// Text of each synset naming a qex form, trimmed, with newlines turned to spaces.
				forms.add(synsets.item(i).getTextContent().trim().replace("\n", " "));
			}
		}
		forms.sort(null);
		assertEquals(2, forms.size());
		assertEquals("qexbewegen", forms.get(0));
		// qexbnsinken must not appear among the sinken synset's forms.
		assertTrue(forms.get(1), forms.get(1).matches("qexsinken qexabsinken|qexabsinken qexsinken"));
	}

	/** A file in a missing folder cannot be written: each extraction says it failed, and its dialog still closes. */
	@Test
	public void extractionsThatCannotWriteTheirFileFail() throws Exception {
		JLabel status = find(Editor.root(), "statusMessageLabel");
		String[][] runs = { { "extractVerbsMenuItem", "Extraction of verbs failed." },
				{ "extractValencyListMenuItem", "Extraction of verb valency list failed." },
				{ "extractSynonymyListMenuItem", "Extraction of synonymy list failed." } };
		for (String[] run : runs) {
			// The qexmissing folder does not exist under the temporary home, so writing fails;
			// extract still waits for the end and closes the dialog.
			extract(run[0], "qexmissing/list.txt");
			// The status label of the main window shows the failure message of that extraction.
			assertEquals(run[1], onEdt(status::getText));
		}
	}

	/** Closing the dialog with the window's own control enables the main window again, as Close does. */
	@Test
	public void extractionDialogClosedByItsWindowEnablesTheMainWindow() throws Exception {
		assertTrue(Editor.closingByTheWindowEnablesTheMainWindow(() -> new SynonymyListExtractionDialog(Editor.start().getFrame(), TestDatabase.evtaNor())));
	}
}
