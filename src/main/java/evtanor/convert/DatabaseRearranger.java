/*
 * Maintenance routines that read synsets and relation types from an EvtaNor database held in one
 * static field, and either persist changes or write plain-text logs through writeFile. The main
 * method opens the connection, stores it in that field and then only empties the SQL log file. The
 * routines that query or persist depend on that field being set first. Each log is emptied by a
 * write with append false and then filled by appending writes, and every write opens and closes
 * the file. Two routines parse external text files line by line and print what they extract to
 * standard output.
 */
package evtanor.convert;

import evtanor.dbapi.ConRelType;
import evtanor.dbapi.FrameType;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/*
 * Helpers for rearranging EvtaNor database contents.
 */
public class DatabaseRearranger {
    /**
     * Shared by every routine that queries or persists; it is assigned only in main and stays null
     * until main has run.
     */
    private static EvtaNor evtaNor;

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) throws IOException{
        // Create EvtaNor object; the password comes from PGPASSWORD, empty when it is unset.
        evtaNor = new EvtaNor("gnuser", System.getenv().getOrDefault("PGPASSWORD", ""),
                "jdbc:postgresql://db.example:5432/evtanor", true);
        DatabaseRearranger databaseRearranger = new DatabaseRearranger();
        databaseRearranger.writeSqlForSeparateOrthForms();
    }
    
    /**
     * Clears the log file for SQL that distributes alternative orth_forms
     * over several new orth_forms.
     * @throws IOException If file cannot be written.
     */
    public void writeSqlForSeparateOrthForms() throws IOException {
        String sqlFile ="sql_separate_orth_forms_log.txt";
        // Writing with append false creates or truncates the file and leaves it empty.
        writeFile(sqlFile, "", false);
        
    }

    /**
     * Writes the id and comment of each synset in the "verben" category that has a comment and
     * more than one lex unit, one per line, to a list file that is truncated first.
     */
    public void writeListOfExamplesAndFrames() throws IOException {
        String listFile = "examples_frames_nur_verben.txt";
        writeFile(listFile, "", false);

        for (Synset synset : evtaNor.getSynsets()) {
            if (synset.getWordCategory().getWordCategory().equals("verben")) {
                if (synset.getComment() != null) {
                    if (synset.getLexUnits().size() > 1) {
                        // The newline is added here because writeFile writes content exactly as
                        // given.
                        String content = (synset.getId() + " " + synset.getComment() + "\n");
                        writeFile(listFile, content, true);
                    }
                }
            }
        }
    }

	/**
	 * The causation type with id 5 is persisted only when the list holds exactly five types; with
	 * any other count nothing happens.
	 */
	private void addCausationRelation(){
        // Add causation relation to database.
        if (evtaNor.getConRelTypes().size() == 5) {
            ConRelType conRelType =
                    new ConRelType(5, "one", "causation");
            conRelType.setInverse(null);
            evtaNor.persistEntity(conRelType);
        }
	}

    /**
     * Sets the transitive flag on the types named hyperonymy, holonymy and meronymy and persists
     * each one separately; all other types are left as they are.
     */
    private void addTransitiveRelationInformation() {
        for (ConRelType conRelType : evtaNor.getConRelTypes()){
            if (conRelType.getName().equals("hyperonymy")
                    || conRelType.getName().equals("holonymy")
                    || conRelType.getName().equals("meronymy")) {
                conRelType.setTransitive(true);
                evtaNor.persistEntity(conRelType);
           }
        }
    }

    /**
     * Scans each regular file in a sibling directory for blocks that start on a line containing
     * "{" and end on a line containing "}". For each block holding a ",>" marker, it prints the
     * source and target strings and whether both resolve to exactly one synset. Nothing is
     * persisted, and an IOException on one file is printed before the scan moves on.
     */
    private void extractCausationRelations() throws IOException {
        File directory = new File("../GN_trad");
        // Get all the files.
        boolean synsetHasCausationRel = false;
        boolean synsetHasStarted = false;
        boolean ambiguous = false;
        for (File file : directory.listFiles()) {
            if (file.isFile()) {
                // Read each line of the file.
                StringBuilder contents = new StringBuilder();
                BufferedReader fileReader = null;
                String line = null;
                try {
                    fileReader = new BufferedReader(new FileReader(file));
                    try{
                        // log.out is emptied each time a file is opened, so after the scan it
                        // holds only the marked blocks of the last file read.
                        writeFile("log.out", "", false);
                        while( (line = fileReader.readLine()) != null){
                            if (line.contains("{")){
                                synsetHasStarted = true;
                            }
                            if (synsetHasStarted){
                                if (line.contains(",>")){
                                    synsetHasCausationRel = true;
                                }
                                contents.append(line);
                                contents.append(" ");
                                // A block is handled on its closing line, and only if one of its
                                // lines held ",>".
                                if (synsetHasCausationRel
                                        && line.contains("}")){
                                    // Contents of one relation.
                                    String fromSynsetString = "";
                                    String toSynsetString = "";
                                    Synset fromSynset = null;
                                    Synset toSynset = null;
                                    writeFile("log.out", contents.toString() + "\n", true);
                                    // The first and last characters of the joined block are
                                    // dropped, tabs become spaces, and the rest is split on single
                                    // spaces. Tokens before the first token containing ",>" are
                                    // joined, without "[", into the source. That token, without
                                    // "[" and its last character, becomes the target, and later
                                    // tokens are ignored. Example: the line "{ [x y,> }" yields
                                    // tokens "[x", "y,>" and "}", so the source is "x" and the
                                    // target is "y,".
                                    for (String string : contents.substring(1, contents.length()-1)
                                            .replaceAll("\t", " ").trim().split(" ")){
                                        if (toSynsetString.equals("") &&
                                                !string.contains(",>")){
                                            if (string.startsWith("[")){
                                                System.out.println("[");
                                            }                                                                                       
                                            fromSynsetString += string.replaceAll("\\[", "");
                                        } else if (toSynsetString.equals("")
                                                && string.contains(",>")){
                                            String target = string.replaceAll("\\[", "");
                                            toSynsetString += target.substring(0,target.length()-1);
                                        }
                                    }

                                    System.out.println("from=" + fromSynsetString);
                                    // A source that contains a comma, or does not match exactly
                                    // one synset, marks the block as ambiguous.
                                    if (fromSynsetString.split(",").length > 1
                                            || evtaNor.getSynsets(fromSynsetString).size() != 1){
                                        ambiguous = true;
                                    } else {
                                        if (fromSynsetString.split(".").length > 0){
                                            fromSynsetString = fromSynsetString.split(".")[2];
                                            fromSynsetString = fromSynsetString.substring(0, fromSynsetString.length()-1);
                                        }
                                        fromSynset = evtaNor.getSynsets(fromSynsetString).get(0);
                                    }
                                    System.out.println("to=" + toSynsetString);
                                    // For the target "y," in the example, split(",") gives one
                                    // element, so only the synset lookup decides.
                                    if (toSynsetString.split(",").length > 1
                                            || evtaNor.getSynsets(toSynsetString).size() != 1){
                                        ambiguous = true;
                                    } else {
                                        if (toSynsetString.split(".").length > 0){
                                            toSynsetString = toSynsetString.split(".")[2];
                                            toSynsetString = toSynsetString.substring(0, toSynsetString.length()-1);
                                        }
                                        toSynset = evtaNor.getSynsets(toSynsetString).get(0);
                                    }
                                    // An ambiguous block or an unresolved side prevents the
                                    // relation from being added; a resolved relation is only
                                    // reported on standard error.
                                    if (ambiguous || fromSynset == null || toSynset == null){

                                        System.out.println("Relation cannot be added.");
                                    } else {
                                        System.err.println("Add relation from " + fromSynset.getId() +
                                                " to " + toSynset.getId());
                                    }

                                }
                           }
                            // This runs after the block is handled, so the same closing line both
                            // completes the block and resets the three flags for the next one.
                            if (line.contains("}")){
                                contents = new StringBuilder();
                                synsetHasCausationRel = false;
                                synsetHasStarted = false;
                                ambiguous =false;
                            }
                            line = null;
                        }

                    } finally {
                        fileReader.close();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads a paraphrase list line by line. The fourth space-separated token is parsed as an
     * integer confidence level. From the fifth token on, each token of two or more ASCII letters
     * is collected and printed until a lone "|" token. Example: "a b c 7 Haus x Dach | ..." gives
     * 7 and prints "Haus Dach". A line with fewer than four tokens, a non-integer fourth token or
     * no text after a "|" throws an unchecked exception that ends the method.
     */
    private void extractParaphrases(){
        File file = new File("/Users/gnuser/Projects/EvtaNor/Canoo-Daten/current/paraphrases.txt");
        BufferedReader fileReader = null;
        String line = null;
        List<String> leftOrthForms;
        List<String> rightOrthForms;
        try {
            fileReader = new BufferedReader(new FileReader(file));
            try{
                while( (line = fileReader.readLine()) != null){
                    Integer confidenceLevel = Integer.valueOf(line.split(" ")[3]);
                    leftOrthForms = new ArrayList<String>();
                    rightOrthForms = new ArrayList<String>();
                    for (int i = 4; i < line.split(" ").length; i++){

                        String content = line.split(" ")[i];
                        // Umlauts and ß do not match [a-zA-Z], so words containing them are
                        // skipped, as are single letters and punctuation.
                        if (content.length() > 1 && content.matches("[a-zA-Z]*")){

                            leftOrthForms.add(content);
                            System.out.print(content + " ");
                        } else if (content.matches("\\|")){
                            break;
                        }
                    }
                    System.out.println("");
                    // The trimmed text between the first and second "|".
                    String middlePart = line.split("\\|")[1].trim();
                    List<String> middlePartParts = new ArrayList<String>();

                    rightOrthForms = new ArrayList<String>();
                }
                
            } finally{
                fileReader.close(); 
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each synset with a comment and exactly one lex unit, cuts the comment at each "]". Parts
     * starting with "[example:" become examples and parts starting with "[frame:" become frames on
     * that lex unit, and each addition is logged. An exframe that is not among the known frame
     * strings is logged to a separate file, and its example is added without a frame.
     */
    public void rearrangeExamplesAndFrames() throws IOException{
    	String wrongExframesFile = "wrong_exframes.txt";
    	String examplesAndFrames = "examples_and_frames.txt";
    	writeFile(wrongExframesFile, "", false);
    	writeFile(examplesAndFrames, "", false);

        for (Synset synset : evtaNor.getSynsets()){
            if (synset.getComment() != null){
                if (synset.getLexUnits().size() == 1) {
                      String comment = synset.getComment();
                      // Splitting on "]" drops the closing brackets; a part with any text before
                      // its "[", such as a space, matches neither tag and is skipped.
                      String[] commentParts = comment.split("]");
                      for (String c : commentParts){
						 if (c.startsWith("[example:")){
							 String example = "";
							 FrameType frameType = null;
							 // The part starts with "[example:", so indexOf can't be 0 and the
							 // test only checks whether the marker is present.
							 if (c.indexOf("(exframe:") > 0){
								 // The nine characters of "(exframe:" are skipped and the last
								 // character is dropped. Example: "[example:Er lacht.(exframe:NN)"
								 // gives exframe "NN" and, below, the example "Er lacht.".
								 String exframe = c.substring(c.indexOf("(exframe:")+9,
										 c.length()-1);
								 if (evtaNor.getFrameTypeStrings().contains(exframe)){
									 frameType = evtaNor.getFrameTypeByFrame(exframe);
								 } else{
									 writeFile(wrongExframesFile, "Wrong exframe at synset " +
											 synset.getId() + ": \"" + exframe + "\"\n", true);
								 }
								 example = c.substring(9, c.indexOf("(exframe:"));
							 } else {
								example = c.substring(9, c.length()); 
							 }
							 String example_log = "To synset " + synset.getId() + ", add example \"" + example + "\"";
							 if (frameType != null){example_log += (" (frame " + frameType.getFrame() + ")");}
							 writeFile(examplesAndFrames, example_log + "\n", true);
							
							 // frameType is null here when there was no exframe or it was unknown.
							 synset.getLexUnits().get(0).addExample(example, frameType);
						 }
						 else if (c.startsWith("[frame:")){
							 // The frame string is everything after the seven characters of
							 // "[frame:".
							 String frame = c.substring(7,
									 c.length());
							 FrameType frameType = evtaNor.getFrameTypeByFrame(frame);
                             writeFile(examplesAndFrames, "To synset " + synset.getId() + ", add frame \"" + frame + "\"\n", true);
							 // Add frame to lexUnit.
							 synset.getLexUnits().get(0).addFrame(frameType);
							 
						 }
							
                      } // END OF COMMENTPART LOOP
                }
                
            }
        }
    }

    
    /**
     * Writes content as given, with no newline added, and closes the writer even when the write
     * throws; append false truncates the file first.
     */
    public void writeFile(String fileName, String content, boolean append) throws IOException {
        Writer writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(new File(fileName), append), "UTF-8"));
            writer.write(content);
        } finally {
            if (writer != null) writer.close();
        }
    }

} // END OF CLASS
