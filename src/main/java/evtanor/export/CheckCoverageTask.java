package evtanor.export;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/**
 * Checks each line of the input file against the literals loaded from the database and sorts the
 * lines into a found file and a not-found file. The counters feed getStats, so they are only
 * meaningful after doInBackground has run.
 */
public class CheckCoverageTask extends Task {

    private Connection connection;
    private PreparedStatement statement;

    public static final String GET_SYNSET_FILE_NAMES_QUERY = "select distinct cat, cla from Synset syn, WordCategory cat, WordClass cla where " +
            "(syn.wordCategory = cat.id) and (syn.wordClass = cla.id)";

    private File inputFile;
    private String inEvtaNorFileName = "inEvtaNor.txt";
    private String notInEvtaNorFileName = "notInEvtaNor.txt";
    private ArrayList<String> words;
    private boolean caseSensitive;

    private int totalToFind = 0;
    private int found = 0;
    private int notFound = 0;

    /**
     * Constructor.
     * @param app Application that invokes this task
     * @param inputFile the file which contains the words that are going to be checked
     * @param inEvtaNorFileName the new file which will be created and contains the words found in EvtaNor
     * @param notInEvtaNorFileName the new file which will be created and contains the words not found in EvtaNor
     * @param caseSensitive true, if the words should be compared case sensitively
     * @param con DB connection
     */
    public CheckCoverageTask(Application app,
            File inputFile, String inEvtaNorFileName, String notInEvtaNorFileName, boolean caseSensitive, Connection con) {
        super(app);

        this.inputFile = inputFile;
        this.inEvtaNorFileName = inEvtaNorFileName;
        this.notInEvtaNorFileName = notInEvtaNorFileName;
        this.connection = con;
        words = new ArrayList<String>();
        this.caseSensitive = caseSensitive;
    }

    @Override protected Void doInBackground() throws IOException, SQLException {
        setMessage("Check coverage of GermNet.");
        setProgress(0, 0, 7);

        try {
            // Loading must come before writing, because the lookup uses the words list. If loading
            // fails, the SQLException ends the task as failed.
            loadAllGNWords();
            setProgress(4, 0, 7);

            writeComparisonFiles();
            setProgress(6, 0, 7);

        } catch (IOException ex) {
            System.err.println("Comparison failed.");
            ex.printStackTrace();
            throw ex;
        }

        setProgress(6, 0, 7);

        return null;
    }

    @Override protected void succeeded(Object result) {
        setMessage("Coverage check succeeded.");
    }

    @Override protected void failed(Throwable cause) {
        super.failed(cause);
        setMessage("Coverage check failed.");
    }

    @Override protected void cancelled() {
        setMessage("Coverage check stopped.");
    }

    /**
     * Writes a file.
     *
     * @param fileName the file name
     * @param content the new file content
     * @param append true, if the file should not be overwritten (i.e. the content should be appended to the old file content)
     */
    private void writeFile(String fileName, String content, boolean append) throws IOException {

        // Each call opens and closes the file and always adds a newline. The name is resolved
        // against the working directory, not the home directory. Any failure is printed and
        // rethrown, so the check stops.
        try (Writer writer = new BufferedWriter (new OutputStreamWriter(new FileOutputStream(new File(fileName), append), "UTF-8"))) {
            writer.write(content + "\n");
        } catch(Exception ex) {
            System.err.println(ex.getMessage());
            throw ex;
        }
    }

    /**
     * Load all literals from the DB (without artificial ones). The literals are put into
     * a list called words, in order to comfortably check if a word is contained in the GN database or not by using the
     * contains method.
     */

    private static final String GET_LITERALS_QUERY_WITHOUT_BN_EXTENSION =
            "select l.orth_form as literal from lex_unit_table l where l.source != 'BN_extension' union " +
                    "select l.orth_var as literal from lex_unit_table l where l.source != 'BN_extension' union " +
                    "select l.old_orth_form as literal from lex_unit_table l where l.source != 'BN_extension' union " +
                    "select l.old_orth_var as literal from lex_unit_table l where l.source != 'BN_extension'";


    /**
     * Collects orth_form, orth_var, old_orth_form and old_orth_var of all units not from
     * BN_extension. UNION removes duplicates within the query. Units without a variant return null
     * rows, and these are skipped. In case-insensitive mode the forms are lowercased, so the
     * lookup must lowercase as well.
     */
    private void loadAllGNWords() throws SQLException {
        try {
            statement = connection.prepareStatement(GET_LITERALS_QUERY_WITHOUT_BN_EXTENSION);
            ResultSet results = statement.executeQuery();

            if (caseSensitive) {
            while (results.next()){
               String form = results.getString("literal");
	       if(form!=null)
               {
               words.add(form);
               }
	   }

            }else{
            while (results.next()){
               String form = results.getString("literal");
	       if(form!=null)
               {
               words.add(form.toLowerCase());
               }
	   }


            }

        } catch (SQLException ex) {
           System.err.println("Conection failed.");
           throw ex;
        } finally {
            // Closing the statement closes its result set too.
            if (statement != null) {
                statement.close();
            }
        }
    }

    /**
     * Verifies if the words in the input file are contained
     * in EvtaNor and writes new files containing the words which are contained in EvtaNor and
     * the words which are not contained in EvtaNor.
     */
    private void writeComparisonFiles() throws IOException {
        // The input is read as UTF-8 with one word per line.
        BufferedReader input =  new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF8"));
        try {
        String line = "";

        //write the two files with the same headline
        writeFile(inEvtaNorFileName, "Words  found in EvtaNor:", false);
        // The headlines are written with append false, which replaces results from an earlier run.
        // Every later write appends.
        writeFile(notInEvtaNorFileName, "Words not found in EvtaNor:", false);

        if (caseSensitive) {
        while (( line = input.readLine()) != null) {
            // The trimmed line is compared, but the untrimmed line is written. List.contains scans
            // the whole list, so the cost grows with the number of words times the number of
            // lines.
            if (words.contains(line.trim())) {
                writeFile(inEvtaNorFileName, line, true);
                found ++;
            }
            else {
                writeFile(notInEvtaNorFileName, line, true);
                notFound ++;
            }
            // Every line is counted, empty ones included, so found + notFound == totalToFind.
            totalToFind ++;
        }

        }else{
        while (( line = input.readLine()) != null) {
            // Lowercased to match the lowercased words list.
            if (words.contains(line.trim().toLowerCase())) {
                writeFile(inEvtaNorFileName, line, true);
                found ++;
            }
            else {
                writeFile(notInEvtaNorFileName, line, true);
                notFound ++;
            }
            totalToFind ++;
        }


        }
        } finally {
            input.close();
        }
    }

    /**
     * Returns statistics about the check results to show these results in the GUI.
     */
    public String getStats() {
        // Returns an empty string when no line was checked, which avoids dividing by zero. For
        // example, 3 found of 4 gives 75.0% and 25.0%.
        if (totalToFind > 0) {
            double percentFound = (double)found / (double)totalToFind * 100;
            return "Of " + totalToFind + " words, " + found + " ("+
                    String.format("%.1f", percentFound) +
                    "%) were found in EvtaNor, \n" + notFound + " (" +
                    String.format("%.1f", (100 - percentFound)) + "%) were not.";
        }
        return "";
    }
}
