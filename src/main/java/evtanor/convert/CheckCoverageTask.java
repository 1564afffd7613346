package evtanor.convert;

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

// Check coverage of EvtaNor by a list of words.
public class CheckCoverageTask extends Task{

    private Connection connection;
    private PreparedStatement statement;
    public static final String GET_SYNSET_FILE_NAMES_QUERY =
            "select distinct cat, cla from Synset syn, "
            + "WordCategory cat, WordClass cla "
            + "where (syn.wordCategory = cat.id) "
            + "and (syn.wordClass = cla.id)";
    private File inputFile;
    private String inEvtaNorFileName = "inEvtaNor.txt";
    private String notInEvtaNorFileName = "notInEvtaNor.txt";
    private ArrayList<String> words;
    private boolean caseSensitive;
    private int totalToFind = 0; // Total number of words from inputFile.
    private int found = 0; // Number of words from input that were found in GN.
    private int notFound = 0; // Number of words from input that were not
             // found in GN.

    private static final String GET_LITERALS_QUERY_WITHOUT_BN_EXTENSION =
            "select l.orth_form as literal from lex_unit_table l " +
            "where l.source != 'BN_extension' " +
            "union select l.orth_var as literal from lex_unit_table l " +
            "where l.source != 'BN_extension' " +
            "union select l.old_orth_form as literal from lex_unit_table l " +
            "where l.source != 'BN_extension' " +
            "union select l.old_orth_var as literal from lex_unit_table l " +
            "where l.source != 'BN_extension'";

    /**
     * caseSensitive decides whether both the database forms and the input lines are lowercased
     * before they are compared.
     */
    public CheckCoverageTask(Application app,
                             File inputFile,
                             String inEvtaNorFileName,
                             String notInEvtaNorFileName,
                             boolean caseSensitive,
                             Connection connection) {
        super(app);
        this.inputFile = inputFile;
        this.inEvtaNorFileName = inEvtaNorFileName;
        this.notInEvtaNorFileName = notInEvtaNorFileName;
        this.connection = connection;
        this.words = new ArrayList<String>();
        this.caseSensitive = caseSensitive;
    }

    /*
     * Implements algorithm for checking coverage of EvtaNor.
     */
    @Override protected Void doInBackground() throws IOException, SQLException {
        // Progress runs from 0 to 7 and reaches 6 unless the loading or the comparison threw; an
        // IOException is printed here and rethrown.
        setMessage("Check coverage of GermNet.");
        setProgress(0, 0, 7);
        try {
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
    
    /*
     * Called by gui if coverage check was successfull.
     */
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

    /*
     * Helper method for writing a line to text files.
     */
    private void writeFile(String fileName, String content, boolean append) throws IOException {
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(new File(fileName), append), "UTF-8"))) {
            writer.write(content + "\n");
        } catch (Exception ex) {
             System.err.println(ex.getMessage());
             throw ex;
        }
    }

    /**
     * Fills words with every orth_form, orth_var, old_orth_form and old_orth_var whose source is
     * not 'BN_extension'; the UNION leaves out duplicate strings. Null columns are skipped. An
     * SQLException is rethrown, and the statement is closed either way.
     */
    private void loadAllGNWords() throws SQLException {
        ResultSet results;
        try {
            statement = connection.prepareStatement(
                    GET_LITERALS_QUERY_WITHOUT_BN_EXTENSION);
            results = statement.executeQuery();
            if (caseSensitive){
                while (results.next()){
                    String form = results.getString("literal");
                    if (form != null){
                        words.add(form);
                    }
                }
            } else {
                while (results.next()){
                    String form = results.getString("literal");
                    if (form!= null){
                        // Stored lowercased so the lowercased input lines in writeComparisonFiles
                        // can match.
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
     * Both result files are truncated and given a header first, then every input line goes to
     * exactly one of them. The line is trimmed only for the lookup and is written out untrimmed.
     * Each lookup scans the whole list.
     */
    private void writeComparisonFiles() throws IOException{
         BufferedReader input;
         input = new BufferedReader(new InputStreamReader(
                 new FileInputStream(inputFile), "UTF8"));
         try {
         String line = "";
         writeFile(inEvtaNorFileName, "Words  found in EvtaNor:", false);
         writeFile(notInEvtaNorFileName, "Words not found in EvtaNor:", false);
         if (caseSensitive) {
            while((line = input.readLine()) != null) {
                if (words.contains(line.trim())) {
                    writeFile(inEvtaNorFileName, line, true);
                    found++;
                } else {
                     writeFile(notInEvtaNorFileName, line, true);
                     notFound++;
                }
                // Counters are never reset, so a second run adds to the first run's totals.
                totalToFind++;
            }
         } else {
            while ((line = input.readLine()) != null) {
                if (words.contains(line.trim().toLowerCase())) {
                    writeFile(inEvtaNorFileName, line, true);
                    found++;
                } else {
                     writeFile(notInEvtaNorFileName, line, true);
                     notFound++;
                }
                totalToFind++;
            }
       }
         } finally {
             input.close();
         }
    }

    /**
     * Returns statistics as a string.
     *
     * @return String containing nbr of not/found words and the ratio of <br>
     * found/notFound words to the whole set of words from the input file.
     */
    public String getStats() {
        // Returns an empty string until at least one line was read, so there is no division by
        // zero. Example: 200 lines with 150 found gives 75.0% found and 25.0% not found.
        if (this.totalToFind > 0) {
            double percentFound = ((double)this.found / (double)this.totalToFind) *100 ;
            return "Of " + totalToFind + " words, " + found + " ("
                    + String.format("%.1f", (percentFound)) + "%) were found in EvtaNor, \n"
                    + notFound + " (" + String.format("%.1f", (100 - percentFound)) + "%) were not.";
        } else {
            return "";
        }
    }
}
