/*
 * Checks the console programs against verbs that addVerbs puts into the shared test database: two
 * readings of "laufen" with the frames NN and NN.AN, and one artificial reading with no frame.
 * Each test starts a program through run. It then checks either the counts the program prints or,
 * for the rearranger, its stderr and its log file.
 */
package evtanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console programs, each run as a user runs it: its own JVM, its own settings, the host
 * name db.example pointed at this machine by db/hosts.
 */
public class ConsoleProgramsTest {

	/**
	 * Runs once before the tests; the rows are never removed, so they stay for any test classes
	 * that run later in the same JVM.
	 */
	@BeforeClass
	public static void addVerbs() throws Exception {
		EvtaNor evtaNor = TestDatabase.evtaNor();
		// Two readings of "laufen" whose frames differ.
		addVerb(evtaNor, "laufen", "NN");
		addVerb(evtaNor, "laufen", "NN.AN");
		// An artificial reading of the same spelling, which no count takes.
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("verben"));
		synset.setWordClass(evtaNor.getWordClassByName("Bewegung"));
		EvtaNor.persistEntity(synset);
		// Differs from the call in addVerb only in its middle boolean flag, which is true here,
		// and the lex unit gets no frame.
		evtaNor.addLexUnit(synset, "laufen", null, null, null, "core", false, true, false);
	}

	private static void addVerb(EvtaNor evtaNor, String orthForm, String frame) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("verben"));
		synset.setWordClass(evtaNor.getWordClassByName("Bewegung"));
		EvtaNor.persistEntity(synset);
		// addLexUnit returns an id, so the entity is reloaded by that id before the frame is
		// attached.
		LexUnit lexUnit = evtaNor.getLexUnitByID(evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false));
		// The frame string must name a frame type in the reference rows that schema.sql loads.
		lexUnit.addFrame(evtaNor.getFrameTypeByFrame(frame));
	}

	/** Runs the class's main in a new JVM in the folder; returns what it printed on stdout and stderr. */
	private static String[] run(Class<?> program, File folder) throws Exception {
		// Output goes to files rather than pipes, so the child process cannot stall on a full pipe
		// buffer while waitFor waits.
		File out = File.createTempFile("console", ".txt");
		File err = File.createTempFile("console", ".err");
		// The hosts file is given as an absolute path because the child's working directory
		// becomes folder.
		Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djdk.net.hosts.file=" + new File("db/hosts").getAbsolutePath(),
				"-cp", System.getProperty("java.class.path"), program.getName())
				.directory(folder).redirectOutput(out).redirectError(err).start();
		// A nonzero exit code fails the test before any output is read.
		assertEquals(0, process.waitFor());
		return new String[] {new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8),
				new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8)};
	}

	@Test
	public void frameStatisticsFindsTheOrthFormWithDisjunctFrames() throws Exception {
		// With the artificial reading left out, two readings of "laufen" remain with different
		// frames: one orth form with more than one reading, one orth form with disjunct frames,
		// and two lex units.
		String output = run(evtanor.test.FrameStatistics.class, new File("."))[0];
		assertTrue(output, output.contains("allVerbalOrthFormsWithMoreThanOneReadings: 1"));
		assertTrue(output, output.contains("orthFormsWithDisjunctFrames: 1"));
		assertTrue(output, output.contains("lexUnitsWithDisjunctFrames: 2"));
		assertTrue(output, output.contains("laufen, "));
	}

	@Test
	public void oldFrameStatisticsFindsTheUnambiguousOrthForm() throws Exception {
		// The old program reads the same two readings of "laufen" and prints its counts under its
		// own labels.
		String output = run(evtanor.test.FrameStatistics_old.class, new File("."))[0];
		assertTrue(output, output.contains("allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames: 1"));
		assertTrue(output, output.contains("unambiguous orthForms: 1"));
		assertTrue(output, output.contains("unambiguous lexUnits: 2"));
	}

	@Test
	public void databaseRearrangerConnectsAndEmptiesItsLog() throws Exception {
		// A new temporary folder is the working directory, so the rearranger finds this log file
		// there.
		File folder = Files.createTempDirectory("rearranger").toFile();
		File log = new File(folder, "sql_separate_orth_forms_log.txt");
		// The file starts non-empty, so a length of 0 afterwards shows that the program emptied
		// it.
		Files.write(log.toPath(), "UPDATE old;".getBytes(StandardCharsets.UTF_8));
		String errors = run(evtanor.convert.DatabaseRearranger.class, folder)[1];
		assertFalse("connected as gnuser to db.example: " + errors, errors.contains("Exception"));
		assertEquals(0, log.length());
	}
}
