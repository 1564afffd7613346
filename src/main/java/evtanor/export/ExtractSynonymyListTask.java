/*
 * Exports synsets as an XML list of synonyms to a file in the user's home directory, as a
 * background task. The header is written first and overwrites any old file. Then each synset with
 * at least one lex unit whose source is not "BN_extension" is appended as a synset element,
 * holding the escaped orthographic forms of those lex units. The closing root tag is appended
 * last. Progress is reported in tenths of the synset count, and cancellation ends the loop early
 * but still closes the root element.
 */
package evtanor.export;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

public class ExtractSynonymyListTask extends Task  {

    private EvtaNor evtaNor;
    private String outputFileName = "synonymy_list.xml";

    /**
     * outputFileNameXML is taken as a name relative to the home directory, and evtaNor supplies
     * the synsets to export.
     */
    public ExtractSynonymyListTask(Application app, String outputFileNameXML, EvtaNor evtaNor) {
        super(app);
        this.outputFileName = outputFileNameXML;
        this.evtaNor = evtaNor;
    }

    @Override protected Void doInBackground() throws IOException {
        setMessage("Extracting synonymy list." );
        setProgress(0, 0, 11);

        // This check runs before the try, so an empty name stops the task before any file is
        // created and without the failure printout below.
        if (outputFileName.equals(""))
                throw new Error("No file name specified.");

        try {
            String output = "";

            output = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<synsets>\n";
            // Writing with append false truncates any earlier file of this name, so each run
            // starts again from the header.
            writeFile(outputFileName, output, false);

            List<Synset> synsets = evtaNor.getSynsets();
            int numSynsets = synsets.size();
            boolean considerSynset;
            int currentSynset = 0;
            int currentProgress = 1;

            for (Synset synset: synsets) {

                // A synset whose lex units all come from "BN_extension", or which has no lex
                // units, writes nothing at all.
                considerSynset = false;

                for (LexUnit lexUnit : synset.getLexUnits()) {
                    if (!lexUnit.getSource().equals("BN_extension")) {
                        considerSynset = true;
                        break;
                    }
                }

                if (considerSynset) {
                    output = "<synset>\n";

                    for (LexUnit lexUnit : synset.getLexUnits()) {
                        if (!lexUnit.getSource().equals("BN_extension")) {
                            output += "<lexUnit>";
                            // Forms are escaped so that characters such as & or < cannot break the
                            // XML.
                            output += ExportToXml.makeStringXmlConform(lexUnit.getOrthForm());
                            output += "</lexUnit>\n";
                        }
                    }

                    output += "</synset>\n";
                    writeFile(outputFileName, output, true);
                }

                // The progress bar should show a progress of 1/10 if one tenth of synsets is extracted.
                if (numSynsets / 10 * currentProgress == currentSynset) {
                    // With 250 synsets the step is 250/10 = 25, so progress 1 is set at index 25,
                    // 2 at 50, and so on. With fewer than 10 synsets the step is 0, so only index
                    // 0 triggers, once.
                    setProgress(Math.min(currentProgress, 11), 0, 11);
                    currentProgress ++;
                }
                if (isCancelled()) {
                    setMessage("Extraction of synonymy list stopped.");
                        // The break skips the remaining synsets, but the closing tag below is
                        // still written, so a stopped file stays well formed.
                        break;
                }
                currentSynset ++;
            }

            output = "</synsets>\n";
            writeFile(outputFileName, output, true);

        } catch (Exception ex) {
            System.err.println("Extraction of synonymy list failed.");
            ex.printStackTrace();
            throw ex;
        }

        // The task ends at progress 6 of 7, on a new scale, even after a cancellation.
        setProgress(6, 0, 7);
        return null;
    }

    @Override protected void succeeded(Object result) {
        setMessage("Extraction of synonymy list succeeded.");
    }

    @Override protected void failed(Throwable cause) {
        super.failed(cause);
        setMessage("Extraction of synonymy list failed.");
    }

    @Override protected void cancelled() {
        setMessage("Extraction of synonymy list stopped.");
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
			// Content is written exactly as given, with no newline added, so callers put in their
			// own line breaks.
			writer.write(content);
        } catch(Exception ex) {
			System.err.println(ex.getMessage());
			throw ex;
        }
    }
}
