/*
 * Writes a plain-text report of every lex unit in the word category named "verben", in the order
 * that getLexUnitsAlphabeticallySorted returns them, to a file in the user's home directory. The
 * file is truncated first. Then one block per lex unit is appended: its orthographic form and the
 * forms of its synset, followed by one tab-indented line for each hypernym, each example (with the
 * example's frame in parentheses when it has one) and each frame. Progress is reported in tenths
 * of the lex unit count, and cancellation stops the loop after the current block.
 */
package evtanor.export;

import evtanor.dbapi.Example;
import evtanor.dbapi.Frame;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.dbapi.WordCategory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

public class ExtractVerbsTask extends Task  {

    private static final String GET_LEX_UNITS_BY_WORD_CATEGORY_SORTED_BY_ORTH_FORM_QUERY = "select lex from LexUnit lex, Synset syn where syn.id = lex.synset and syn.wordCategory = :wordCategory order by lex.orthForm";

    private EvtaNor evtaNor;
    private String outputFileName = "all_verbs_with_examples_and_frames.txt";

    /**
     * outputFileName is resolved under the home directory by writeFile.
     */
    public ExtractVerbsTask(Application app, String outputFileName, EvtaNor evtaNor) {
        super(app);
        this.outputFileName = outputFileName;
        this.evtaNor = evtaNor;
    }

    @Override protected Void doInBackground() throws IOException {
        setMessage("Extracting verbs with their examples and frames." );
        setProgress(0, 0, 11);

        // An empty name stops the task before any file is touched.
        if (outputFileName.equals(""))
                throw new Error("No file name specified.");

        try {

            List<LexUnit> lexUnits = null;

            String output = "";
            // Writing empty content with append false creates or truncates the file, so the
            // appends below start from an empty file.
            writeFile(outputFileName, output, false);

            WordCategory wordCategory = evtaNor.getWordCategoryByName("verben");
            lexUnits = evtaNor.getLexUnitsAlphabeticallySorted(wordCategory);

            int numLexUnits = lexUnits.size();
            int currentLexUnit = 0;
            int currentProgress = 1;

            for (LexUnit lexUnit : lexUnits) {
                // output is reset for each lex unit, so it holds only one block before that block
                // is appended.
                output = lexUnit.getOrthForm() + " ";
                output += lexUnit.getSynset().getAllOrthForms() + "\n";
                for (Synset hyperonym : lexUnit.getSynset().getRelatedSynsets(EvtaNor.HAS_HYPERNYM))
                    output += "\tHyperonym: " + hyperonym.getAllOrthForms() + "\n";

                for (Example example : lexUnit.getExamples()) {
                    output += "\tExample: " + example.getText();
                    // An example whose frame is null gets its text only, with no part in
                    // parentheses.
                    if (example.getFrame() != null)
                        output += " (" + example.getFrame() + ")";

                    output += "\n";
                }

                for (Frame frame : lexUnit.getFrames())
                    output += "\tFrame: " + frame.getData() + "\n";

                // Each block is appended as soon as it is built, which opens and closes the file
                // once per lex unit.
                writeFile(outputFileName, output, true);

                // The progress bar should show a progress of 1/10 if one tenth of verbs is extracted.
                if (numLexUnits / 10 * currentProgress == currentLexUnit) {
                    // With 300 lex units the step is 30, so progress 1 is set at index 30, 2 at
                    // 60, and so on. With fewer than 10 lex units the step is 0, so only index 0
                    // triggers.
                    setProgress(Math.min(currentProgress, 11), 0, 11);
                    currentProgress ++;
                }

                if (isCancelled()) {
                    setMessage("Extraction of verbs stopped.");
                        // Blocks already appended stay in the file, and the loop simply stops.
                        break;
                }
                currentLexUnit ++;
            }

        } catch (Exception ex) {
            System.err.println("Extraction of verbs failed.");
            ex.printStackTrace();
            throw ex;
        }

        // The final progress is 6 of 7, on a new scale, and it is set after a cancellation as
        // well.
        setProgress(6, 0, 7);
        return null;
    }

    @Override protected void succeeded(Object result) {
        setMessage("Extraction of verbs succeeded.");
    }

    @Override protected void failed(Throwable cause) {
        super.failed(cause);
        setMessage("Extraction of verbs failed.");
    }

    @Override protected void cancelled() {
        setMessage("Extraction of verbs stopped.");
    }

    /**
     * Writes a file into the user's home directory.
     *
     * @param fileName the file name
     * @param content the new file content
     * @param append true, if the file should not be overwritten (i.e. the content should be appended to the old file content)
     */
    private void writeFile(String fileName, String content, boolean append) throws IOException {

        // The path is the user's home directory, a separator and fileName. Failures are
        // printed and rethrown.
        try (Writer writer = new BufferedWriter (new OutputStreamWriter(new FileOutputStream(new File(System.getProperty("user.home") +  File.separatorChar + fileName), append), "UTF-8"))) {
            // Content goes out unchanged with no added newline. Closing the writer at the end of
            // the try flushes the buffer.
            writer.write(content);
        } catch(Exception ex) {
            System.err.println(ex.getMessage());
            throw ex;
        }
    }
}
