package evtanor.export;

import evtanor.dbapi.Example;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.WordCategory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/**
 * Writes, per verb literal, its frames with their examples, plus a statistics file. Both files go
 * to the user's home directory.
 */
public class ExtractVerbValencyListTask extends Task  {
    private EvtaNor evtaNor;
    private String valencyListFileName = "verb_valency_list.txt";
    private String valencyStatisticsFileName = "verb_valency_statistics.txt";
    private int indentLength = 30;
    private HashMap<LexUnit, Integer> framesCountPerVerbMap;
    private TreeMap<String, Integer> verbsCountPerFrameMap;

    public ExtractVerbValencyListTask(Application app, String valencyListFileName, EvtaNor evtaNor) {
        super(app);
        // This parameter becomes the list file name. The statistics file keeps its default name.
        this.valencyListFileName = valencyListFileName;
        this.evtaNor = evtaNor;
    }

    @Override protected Void doInBackground() throws IOException {
        setMessage("Extracting verb valency list." );
        setProgress(0, 0, 11);

        if (valencyListFileName.equals(""))
                throw new Error("No file name specified.");

        try {

            // lists for several purposes
            List<String> verbLiterals = null;
            List<LexUnit> lexUnitsForLiteral = null;
            HashMap<String, List<String>> framesForOneVerbMap = null;
            HashMap<LexUnit, HashMap<String, List<String>>> allVerbsWithFramesMap = new HashMap<LexUnit, HashMap<String, List<String>>>();
            HashMap<String, List<LexUnit>> distinctFramesWithVerbs = new HashMap<String, List<LexUnit>>();
            framesCountPerVerbMap = new HashMap<LexUnit, Integer>();
            verbsCountPerFrameMap = new TreeMap<String, Integer>();
            List<String> examples = null;
            List<LexUnit> verbsForFrame = null;
            int verbsCountPerFrame = 0;
            String output = "";

            // Writing empty content with append false truncates the list file. Each literal is
            // appended later.
            writeFile(valencyListFileName, output, false);

            // Get all verb literals (without BN extension)
            WordCategory wordCategory = evtaNor.getWordCategoryByName("verben");
            // Only literals of the category named "verben" that are not artificial.
            verbLiterals = evtaNor.getNonArtificialLiterals(wordCategory);
            int numVerbLiterals = verbLiterals.size();
            int currentVerbLiteral = 0;
            int currentProgress = 1;
            int verbLiteralLength = 0; // needed for nice indent
            int totalFrameNum = 0;
            boolean firstRow = true;

            // For all verb literals
            for (String verbLiteral: verbLiterals) {

                // Get LexUnits for the current verb lit.
                lexUnitsForLiteral = evtaNor.getNonArtificialLexUnits(verbLiteral, wordCategory);

                // Reset HashMap with examples for frames, otherwise they'll add up across verbs
                framesForOneVerbMap = new HashMap<String, List<String>>();

                // for every LexUnit
                for (LexUnit lexUnit : lexUnitsForLiteral) {

                    // get frames
                    for (String frame: lexUnit.getFrameStrings()) {

                        // if there are no examples for this frame yet, we need to create a new ArrayList
                        examples = framesForOneVerbMap.get(frame);
                        if (examples == null)
                            examples = new ArrayList<String>();

                        // get all examples for this LexUnit like "Beispiel: Das Schiff sinkt."
                        for (Example example: lexUnit.getExamples()) {

                            // only take the examples for the given frame
                            if (frame.equals(example.getFrame()))
                                // that are not NULL
                                examples.add(example.getText());
                        }

                        // One map is shared by all lex units of the literal, so the same frame in
                        // two units merges their examples. Units of one literal all point to this
                        // same map object.
                        framesForOneVerbMap.put(frame, examples);
                        allVerbsWithFramesMap.put(lexUnit, framesForOneVerbMap);
                        // Stores the count of distinct frames seen so far for the whole literal,
                        // not for this unit alone.
                        framesCountPerVerbMap.put(lexUnit, framesForOneVerbMap.size());
                        // Counts every frame of every unit, repeats across units included.
                        totalFrameNum ++;
 
                        verbsForFrame = distinctFramesWithVerbs.get(frame);

                        // Both maps receive the same key in the same step, so the key check on one
                        // decides whether the other already holds a list.
                        if (!verbsCountPerFrameMap.containsKey(frame)) {
                            verbsForFrame = new ArrayList<LexUnit>();
                            verbsCountPerFrame = 1;
                        }
                        else
                            verbsCountPerFrame = verbsCountPerFrameMap.get(frame).intValue();

                        verbsForFrame.add(lexUnit);
                        verbsCountPerFrame ++;
                        distinctFramesWithVerbs.put(frame, verbsForFrame);
                        verbsCountPerFrameMap.put(frame, 1);
                    }
                }

                // get the number of letters of the verb + 1, needed for nice indent
                verbLiteralLength = verbLiteral.length() + 1;
                firstRow = true;
                // Pads "verb:" to indentLength. For example, "sinken" gives verbLiteralLength 7,
                // and "sinken:" is followed by 23 spaces, reaching column 30.
                output = verbLiteral + ":";
                for (int i = 0; i < indentLength - verbLiteralLength; i++)
                    output += " ";

                // print verb on top of the first entry
                for (String frame: framesForOneVerbMap.keySet()) {

                    examples = framesForOneVerbMap.get(frame);

                    // indent the row containing the frame
                    for (int i = 0; !firstRow && i < indentLength; i++)
                        output += " ";

                    output += frame + "\n";

                    // indent the rows containing the examples
                    for (int i = 0; i < indentLength; i++)
                       if (firstRow && i <= verbLiteral.length())
                          output += "=";
                       else
                          output += " ";

                    // print Bsp: ...
                    for (int j = 0; j < examples.size(); j++) {
                        // The first example continues the row that is already indented. Only later
                        // examples get their own indent.
                        for (int i = 0; i < indentLength; i++)
                            if (j > 0)
                                output += " ";

                        output += "Bsp: " + examples.get(j) + "\n";
                    }

                    if (framesForOneVerbMap.size() == 1 && examples.isEmpty())
                        output += "\n";

                    output += "\n";
                    firstRow = false;
                }

                // One append per literal, so lines written before a failure or cancellation stay
                // in the file.
                writeFile(valencyListFileName, output, true);

                // The progress bar should show a progress of 1/10 if one tenth of verb literals is extracted.
                if (numVerbLiterals / 10 * currentProgress == currentVerbLiteral) {
                    setProgress(Math.min(currentProgress, 11), 0, 11);
                    currentProgress ++;
                }

                if (isCancelled()) {
                    setMessage("Extraction of verb valency list stopped.");
                        break;
                }
                currentVerbLiteral ++;

            } // for verb literals

            
            // generate valency and verb statistics

            output = "";
            // Truncates the statistics file before the summary is appended.
            writeFile(valencyStatisticsFileName, output, false);

            output += "Number of distinct verb literals (non artificial): " + numVerbLiterals + "\n";
            // This count is queried separately and does not depend on frames, so it can differ
            // from the frame totals.
            output += "Number of verb lexical units (non artificial): " + evtaNor.getNonArtificialLexUnits(wordCategory).size() + "\n";
            output += "Total number of frames for the above verbs: " + totalFrameNum + "\n";
            output += "Number of distinct valence frames for the valency list: " + distinctFramesWithVerbs.size() + "\n";

            writeFile(valencyStatisticsFileName, output, true);

        } catch (Exception ex) {
            System.err.println("Extraction of verb valency list failed.");
            ex.printStackTrace();
            throw ex;
        }

        setProgress(6, 0, 7);
        return null;
    }

    @Override protected void succeeded(Object result) {
        setMessage("Extraction of verb valency list succeeded.");
    }

    @Override protected void failed(Throwable cause) {
        super.failed(cause);
        setMessage("Extraction of verb valency list failed.");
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

        try (Writer writer = new BufferedWriter (new OutputStreamWriter(new FileOutputStream(new File(System.getProperty("user.home") +  File.separatorChar + fileName), append), "UTF-8"))) {
            writer.write(content);
        } catch(Exception ex) {
            System.err.println(ex.getMessage());
            throw ex;
        }
    }

    class framesCountPerVerbComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            int frameCount1 = framesCountPerVerbMap.get(o1).intValue();
            int frameCount2 = framesCountPerVerbMap.get(o2).intValue();

            return (frameCount1 > frameCount2) ? 1 : (frameCount1 < frameCount2) ? -1 : ((String)o2).compareTo((String)o1);
        }

    }
}
