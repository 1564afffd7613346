/*
 * Tests two features opened from the main window: a coverage check that splits a word list into
 * words found and not found among the stored lex unit forms, and statistics dialogs with counts of
 * synsets, lex units and lexemes. Coverage is tested through its dialog, and by running the export
 * and convert CheckCoverageTask classes on the test thread with check(). Their output files are
 * compared with the input lines and their statistics text with stats(). The statistics tests
 * compare the shown numbers with direct SQL counts from count(). One of them wraps a JDBC
 * connection in a proxy to record and check every Statement made during a refresh. addWords stores
 * the looked-up forms once, and each test writes its files to its own temporary folder.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.type;
import static evtanor.editor.Editor.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.jdesktop.application.Task;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 31, 32, 36 and 37: the coverage check and the statistics. */
public class CoverageStatisticsTest {

	/**
	 * Gives each test a new folder for its input and output files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Found ignoring case: lines 1 to 3 (the second by its variant, trimmed); BN_extension and empty lines are not. */
	private static final List<String> WORDS = List.of("Qcvapfel", "  Qcvappel ", "qcvapfel", "Qcvbirne", "", "Qcvnichts");

	@BeforeClass
	public static void addWords() throws Exception {
		// Starts the shared editor before the words are stored.
		Editor.start();
		EvtaNor evtaNor = TestDatabase.evtaNor();
		Synset synset = noun(evtaNor);
		// Qcvappel is stored as a further form of the Qcvapfel unit, which is how the padded
		// variant in WORDS is found.
		evtaNor.addLexUnit(synset, "Qcvapfel", "Qcvappel", null, null, "core", false, false, false);
		// This unit's source is BN_extension, and Qcvbirne is still reported as not found.
		evtaNor.addLexUnit(synset, "Qcvbirne", null, null, null, "BN_extension", false, false, false);
		// Qcvquite and Qcvkwitte are stored as two further forms; the old-forms test looks them
		// up.
		evtaNor.addLexUnit(synset, "Qcvquitte", null, "Qcvquite", "Qcvkwitte", "core", false, false, false);
	}

	private static Synset noun(EvtaNor evtaNor) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(synset);
		return synset;
	}

	/**
	 * Writes the lines as UTF-8 to a new file in the test's folder.
	 */
	private File words(List<String> lines) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		return file;
	}

	private static List<String> lines(File file) throws Exception {
		return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
	}

	/**
	 * The expected statistics text. For example, total 6 and found 3 give 50.0 percent for each
	 * part, and total 6 with found 2 gives 33.3 and 66.7, with one decimal place each.
	 */
	private static String stats(int total, int found) {
		double percent = (double) found / total * 100;
		return "Of " + total + " words, " + found + " (" + String.format("%.1f", percent) + "%) were found in EvtaNor, \n"
				+ (total - found) + " (" + String.format("%.1f", 100 - percent) + "%) were not.";
	}

	private static int count(String sql) throws Exception {
		// Runs a query that returns one number on its own connection and reads column 1 of the
		// first row; the connection and result set are closed on return.
		try (Connection connection = TestDatabase.connection(); ResultSet rows = connection.createStatement().executeQuery(sql)) {
			rows.next();
			return rows.getInt(1);
		}
	}

	/** Runs the task on this thread and returns its statistics. */
	private static String check(Task<?, ?> task) throws Exception {
		// run executes the task here, not on an executor. get then rethrows a failure in the task
		// as ExecutionException.
		task.run();
		task.get();
		// Task declares no getStats, so the method is looked up and called on the task's own
		// class.
		return (String) task.getClass().getMethod("getStats").invoke(task);
	}

	/**
	 * Returns the first component of the type found depth first, or null.
	 */
	private static <T> T component(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container && component((Container) child, type) != null) {
				return component((Container) child, type);
			}
		}
		return null;
	}

	@Test
	public void coverageDialogWritesFoundAndNotFoundFilesAndShowsThePercentage() throws Exception {
		File input = words(WORDS);
		// The output paths are typed before the input file is chosen.
		File found = new File(folder.getRoot(), "found.txt"), notFound = new File(folder.getRoot(), "notFound.txt");
		Window dialog = clickOpening(Editor.start().getFrame().getRootPane(), "coverageMenuItem");
		type(dialog, "inEvtaNorTextField", found.getPath());
		type(dialog, "notInEvtaNorTextField", notFound.getPath());
		// choosing the file enables Start
		Window chooser = clickOpening(dialog, "loadFileButton");
		run(() -> {
			// The file chooser sits inside the opened window, so it is found by type.
			// approveSelection acts as pressing its approve button.
			JFileChooser fileChooser = component(chooser, JFileChooser.class);
			fileChooser.setSelectedFile(input);
			fileChooser.approveSelection();
		});
		closed(chooser);
		// the check is case-sensitive unless the box is unticked
		click(dialog, "caseSensitiveCheckBox");
		click(dialog, "startComparisonButton");
		JLabel statsLabel = find(dialog, "statsLabel");
		// The check runs in the background, so the label is polled until it is no longer empty.
		assertEquals(stats(6, 3), waitFor(() -> statsLabel.getText().isEmpty() ? null : statsLabel.getText()));
		// Each file keeps the input lines as they were, padding and empty line included, under a
		// header line; the found header has two spaces.
		assertEquals(List.of("Words  found in EvtaNor:", "Qcvapfel", "  Qcvappel ", "qcvapfel"), lines(found));
		assertEquals(List.of("Words not found in EvtaNor:", "Qcvbirne", "", "Qcvnichts"), lines(notFound));
		// a run that cannot write its file leaves no statistics
		type(dialog, "inEvtaNorTextField", new File(folder.getRoot(), "missing/found.txt").getPath());
		click(dialog, "startComparisonButton");
		waitFor(() -> statsLabel.getText().isEmpty());
		click(dialog, "closeButton");
		closed(dialog);
	}

	/** Closing the dialog with the window's own control enables the main window again, as Close does. */
	@Test
	public void coverageDialogClosedByItsWindowEnablesTheMainWindow() throws Exception {
		try (Connection connection = TestDatabase.connection()) {
			// The dialog gets its own connection, which is closed after the check.
			assertTrue(Editor.closingByTheWindowEnablesTheMainWindow(() -> new CheckCoverageDialog(Editor.start().getFrame(), connection)));
		}
	}

	@Test
	public void convertCoverageTaskGivesTheSameResultAsTheExportOne() throws Exception {
		File input = words(WORDS);
		String[] results = new String[2];
		// Run 0 uses the export task and run 1 the convert task, each with its own pair of output
		// files.
		for (int i = 0; i < 2; i++) {
			String in = new File(folder.getRoot(), "in" + i).getPath(), out = new File(folder.getRoot(), "out" + i).getPath();
			try (Connection connection = TestDatabase.connection()) {
				results[i] = check(task(i == 0, input, in, out, connection));
			}
			// case-sensitive: "qcvapfel" is not found
			assertEquals(List.of("Words  found in EvtaNor:", "Qcvapfel", "  Qcvappel "), lines(new File(in)));
			assertEquals(List.of("Words not found in EvtaNor:", "qcvapfel", "Qcvbirne", "", "Qcvnichts"), lines(new File(out)));
		}
		// Both runs find 2 of 6 words and give the same text.
		assertEquals(stats(6, 2), results[0]);
		assertEquals(results[0], results[1]);
	}

	@Test
	public void coverageCountsOldFormsAndGivesNoStatisticsForAnEmptyList() throws Exception {
		String in = new File(folder.getRoot(), "in").getPath(), out = new File(folder.getRoot(), "out").getPath();
		try (Connection connection = TestDatabase.connection()) {
			// Case is ignored here: qcvquite and QCVKWITTE match the further forms of Qcvquitte,
			// while Qcvkwite matches none, so 2 of 3 are found.
			assertEquals(stats(3, 2), check(new evtanor.export.CheckCoverageTask(EvtaNorEditorApp.getApplication(),
					words(List.of("qcvquite", "QCVKWITTE", "Qcvkwite")), in, out, false, connection)));
			// An empty list gives empty statistics. This run overwrites out, leaving only the
			// not-found header, which is checked below.
			assertEquals("", check(new evtanor.export.CheckCoverageTask(EvtaNorEditorApp.getApplication(),
					words(List.of()), in, out, false, connection)));
		}
		assertEquals(List.of("Words not found in EvtaNor:"), lines(new File(out)));
	}

	/** An unreadable input file, an output file in a missing folder or a lost connection: both twins fail. */
	@Test
	public void coverageFailsWhenAFileOrTheDatabaseFails() throws Exception {
		// missing lies in a folder that does not exist. It serves once as the input file and once
		// as each output path.
		File input = words(WORDS), missing = new File(folder.getRoot(), "missing/in");
		String in = new File(folder.getRoot(), "in").getPath(), out = new File(folder.getRoot(), "out").getPath();
		for (boolean export : new boolean[] { true, false }) {
			// lost is closed at once, so the fourth task fails when it uses the database.
			try (Connection connection = TestDatabase.connection(); Connection lost = TestDatabase.connection()) {
				lost.close();
				for (Task<?, ?> task : List.of(task(export, missing, in, out, connection), task(export, input, missing.getPath(), out, connection),
						task(export, input, in, missing.getPath(), connection), task(export, input, in, out, lost))) {
					// check's call to get wraps each failure in an ExecutionException.
					assertThrows(ExecutionException.class, () -> check(task));
				}
			}
		}
	}

	/**
	 * export chooses the package; both tasks get the same arguments and check with case
	 * sensitivity.
	 */
	private static Task<?, ?> task(boolean export, File input, String in, String out, Connection connection) {
		return export ? new evtanor.export.CheckCoverageTask(EvtaNorEditorApp.getApplication(), input, in, out, true, connection)
				: new evtanor.convert.CheckCoverageTask(EvtaNorEditorApp.getApplication(), input, in, out, true, connection);
	}

	/**
	 * Counts the synsets in word categories 0, 1 and 2 that have at least one lex unit not from
	 * BN_extension; LEX_UNITS counts those lex units themselves.
	 */
	private static final String SYNSETS = "SELECT count(DISTINCT l.synset_id) FROM lex_unit_table l JOIN synset_table s ON s.id = l.synset_id"
			+ " WHERE l.source <> 'BN_extension' AND s.word_category_id IN (0, 1, 2)";
	private static final String LEX_UNITS = "SELECT count(*) FROM lex_unit_table l JOIN synset_table s ON s.id = l.synset_id"
			+ " WHERE l.source <> 'BN_extension' AND s.word_category_id IN (0, 1, 2)";

	/** The number after the text in the statistics. */
	private static int number(String statistics, String text) {
		String rest = statistics.substring(statistics.indexOf(text) + text.length());
		return Integer.parseInt(rest.substring(0, rest.indexOf('\n')));
	}

	@Test
	public void statisticsCountAndRefreshAfterAChange() throws Exception {
		Window dialog = clickOpening(Editor.start().getFrame().getRootPane(), "statisticsMenuItem1");
		JTextArea text = find(dialog, "statisticsTextArea");
		// Refreshes first, so the counts shown include every row stored by the tests so far.
		click(dialog, "refreshButton");
		String before = onEdt(text::getText);
		assertEquals(count(SYNSETS), number(before, "Number of synsets: "));
		assertEquals(count(LEX_UNITS), number(before, "Number of lexical units: "));

		EvtaNor evtaNor = TestDatabase.evtaNor();
		// A new noun synset with one core lex unit should raise the synset, noun and lex unit
		// counts by one each.
		evtaNor.addLexUnit(noun(evtaNor), "Qcvneu", null, null, null, "core", false, false, false);
		click(dialog, "refreshButton");
		String after = onEdt(text::getText);
		assertEquals(number(before, "Number of synsets: ") + 1, number(after, "Number of synsets: "));
		assertEquals(number(before, "  - Of which nouns: ") + 1, number(after, "  - Of which nouns: "));
		assertEquals(number(before, "Number of lexical units: ") + 1, number(after, "Number of lexical units: "));
		click(dialog, "closeButton");
		closed(dialog);
	}

	@Test
	public void statisticsCloseEveryStatementOfARefresh() throws Exception {
		List<Statement> statements = new ArrayList<Statement>();
		try (Connection real = TestDatabase.connection()) {
			// Forwards every Connection call to the real connection and records each Statement
			// that a call returns.
			Connection connection = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
					new Class<?>[] { Connection.class }, (proxy, method, args) -> {
						Object result = method.invoke(real, args);
						if (result instanceof Statement) {
							statements.add((Statement) result);
						}
						return result;
					});
			Frame frame = Editor.start().getFrame();
			// Building the dialog runs its queries. More than 30 statements must have been made,
			// and each must be closed when the constructor returns.
			StatisticsDialog dialog = onEdt(() -> new StatisticsDialog(frame, connection));
			assertTrue(statements.size() > 30);
			for (Statement statement : statements) {
				assertTrue(statement.isClosed());
			}
			run(dialog::dispose);
		}
	}

	@Test
	public void statisticsDialog2RefreshFillsTheCounts() throws Exception {
		EvtaNor evtaNor = TestDatabase.evtaNor();
		// This dialog reads through the EvtaNor API instead of a connection, and its refresh is
		// called explicitly.
		StatisticsDialog2 dialog = onEdt(() -> new StatisticsDialog2(Editor.start().getFrame(), evtaNor));
		run(dialog::refreshStatistics);
		String[][] expected = {
				{ "numSynsetsContentLabel", "SELECT count(*) FROM synset_table" },
				{ "nounSynsetsContentLabel", "SELECT count(*) FROM synset_table WHERE word_category_id = 1" },
				{ "numLexUnitsContentLabel", "SELECT count(*) FROM lex_unit_table" },
				{ "verbLexUnitsContentLabel", "SELECT count(*) FROM lex_unit_table l JOIN synset_table s ON s.id = l.synset_id WHERE s.word_category_id = 2" },
				{ "numLexemesContentLabel", "SELECT count(DISTINCT orth_form) FROM lex_unit_table" },
				{ "adjLexemesContentLabel", "SELECT count(DISTINCT orth_form) FROM lex_unit_table l JOIN synset_table s ON s.id = l.synset_id WHERE s.word_category_id = 0" } };
		for (String[] label : expected) {
			// The label name is the assertion message, so a failure names the label whose count
			// differs from its query.
			assertEquals(label[0], Integer.toString(count(label[1])), onEdt(() -> ((JLabel) find(dialog, label[0])).getText()));
		}
		run(dialog::dispose);
	}
}
