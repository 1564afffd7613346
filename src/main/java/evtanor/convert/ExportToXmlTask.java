/*
 * Writes the database content as XML into a chosen output directory, running as a background task
 * with progress from 0 to 7. It writes one synset file for each word-category and word-class pair
 * found by a query, and then one relations file with conceptual and lexical relations. The
 * constructor flag decides whether entities are written unfiltered in their deprecated XML form,
 * or in the current form. The current form leaves out entities whose lex units all come from
 * BN_extension, as well as some relation types. Each file is started by a truncating header write
 * and grown by appending writes, and cancellation is checked between entities to end the loops
 * early.
 */
package evtanor.convert;

import evtanor.dbapi.ConRel;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexRel;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.dbapi.WordCategory;
import evtanor.dbapi.WordClass;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

/*
 * Exports EvtaNor data to XML files.
 */
public class ExportToXmlTask extends Task{
    private EvtaNor evtaNor;
    /**
     * JPQL query that returns each distinct WordCategory and WordClass pair used by some synset,
     * as Object arrays in select order.
     */
    public static final String GET_SYNSET_FILE_NAMES_QUERY =
            "select distinct cat, cla from Synset syn, "
            + "WordCategory cat, WordClass cla "
            + "where (syn.wordCategory = cat.id) "
            + "and (syn.wordClass = cla.id)";
    /**
     * Default value only; the constructor always replaces it.
     */
    private String xmlOutputDirectoryName = "xml_output";
    private boolean createDeprecatedXmlOutput;

    /**
     * Create ExportToXmlTask object for exporting files to xml.
     * @param app Application that starts task.
     * @param createDeprecatedXmlOutput Boolean that decided whether to use
     * deprecated xsd file.
     * @param xmlOutputDirectoryName Output directory name.
     */
    public ExportToXmlTask(Application app,
            boolean createDeprecatedXmlOutput,
            String xmlOutputDirectoryName,
            EvtaNor evtaNor) {
        super(app);
        this.createDeprecatedXmlOutput = createDeprecatedXmlOutput;
        this.xmlOutputDirectoryName = xmlOutputDirectoryName;
        this.evtaNor = evtaNor;
    }

    /*
     * Implements algorithm for conversion to XML.
     */
    @Override protected Void doInBackground() throws IOException {
        setMessage("Export XML files.");
        setProgress(0, 0, 7);
        // An empty name stops the export with an Error before any directory or file is touched.
        if (this.xmlOutputDirectoryName.equals("")) {
            throw new Error("No XML output directory specified.");
        }
        setProgress(1, 0, 7);
        try {
            File xmlOutputDirectory = new File(xmlOutputDirectoryName);
            // mkdir creates only the last path element and its result is ignored; if the directory
            // is still missing, the first write throws an IOException, which is printed and
            // rethrown below.
            xmlOutputDirectory.mkdir();
            setProgress(2, 0, 7);
            writeXmlSynsetsFiles(createDeprecatedXmlOutput);
            setProgress(5, 0, 7);
            // A cancel during the synset files means the relations file is not written at all.
            if (!isCancelled()){
                writeXmlRelationsFile(createDeprecatedXmlOutput);
            }
        } catch (IOException ex) {
            System.err.println("Export to XML failed.");
            ex.printStackTrace();
            throw ex;
        }
        // Progress reaches 6 even after a cancel and never reaches 7.
        setProgress(6, 0, 7);
        return null;
    }
    
    /*
     * Called by gui if export to XML was successfull.
     */
    @Override protected void succeeded(Object result) {
        setMessage("Export to XML succeeded.");
    }

    @Override protected void failed(Throwable cause) {
        super.failed(cause);
        setMessage("Export to XML failed.");
    }

    // Called in case of cancelation.
    @Override protected void cancelled() {
        setMessage("Export to XML stopped.");
    }

    /*
     * Helper method for writing to XML files.
     */
    private void writeFile(String fileName, String content, boolean append) throws IOException {
        // File names are resolved inside the output directory. Each call opens and closes the
        // file, and exceptions are printed and rethrown.
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(new File(xmlOutputDirectoryName +
                    File.separatorChar + fileName), append), "UTF-8"))) {
            // No newline is added; the header and footer strings carry their own, and entity XML
            // is written as returned.
            writer.write(content);
        } catch (Exception ex) {
             System.err.println(ex.getMessage());
             throw ex;
        }
    }

   /*
    * Substitute XML code for special chars to avoid parsing problems.
    */
    public static String makeStringXmlConform(String stringToMakeXmlConform){
        // Insertion order matters: "&" must be replaced before the others.
        HashMap<String, String> charactersToReplace =
                new LinkedHashMap<String, String>();
        // Insert into hash map.
        charactersToReplace.put("&", "&#38;");
        charactersToReplace.put("\"", "&#34;");
        charactersToReplace.put("'", "&#39;");
        charactersToReplace.put("<", "&#60;");
        charactersToReplace.put(">", "&#62;");
        // Keys are used as regular expressions, and none of these five is a regex metacharacter.
        // Example: "a<b & c" becomes "a&#60;b &#38; c".
        for (String object : charactersToReplace.keySet()){
            stringToMakeXmlConform =
                    stringToMakeXmlConform.replaceAll(object, charactersToReplace.get(object));
        }

        return stringToMakeXmlConform;
    }

    /*
     * Writes synsets to corresponding XML files.
     */
    private void writeXmlSynsetsFiles(boolean createDeprecatedXmlOutput)
            throws IOException{
        String xmlSynsetFileName;
        String header =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
                + "<!DOCTYPE synsets SYSTEM \"evtanor_objects.dtd\">\n"
                + "<synsets>\n";
        String footer =
                "</synsets>";

        // Get file names for storing synsets.
        List resultList = evtaNor.getEntityManager().
                createQuery(GET_SYNSET_FILE_NAMES_QUERY).getResultList();
        for (Object object : resultList){
            // Each row lists the category first and the class second, as in the select clause.
            Object[] xmlFileNameDetails = (Object[]) object;
            WordCategory wordCategory = (WordCategory) xmlFileNameDetails[0];
            WordClass wordClass = (WordClass) xmlFileNameDetails[1];
            // For example, category "nomen" with a class named "Tier" gives "nomen.Tier.xml".
            xmlSynsetFileName = wordCategory.getWordCategory()+"."+ wordClass.getWordClass()+".xml";

            // Progress moves to 3 for "verben" and 4 for "nomen", and other categories leave it
            // unchanged; the query sets no order, so it can move back from 4 to 3.
            if (wordCategory.getWordCategory().equals("verben")){
                setProgress(3, 0, 7);
            } else if (wordCategory.getWordCategory().equals("nomen")){
                setProgress(4, 0, 7);
            }
            setMessage("Write file " + xmlSynsetFileName);
            // The header write truncates any file left by an earlier export.
            writeFile(xmlSynsetFileName, header, false);
            if (createDeprecatedXmlOutput){
                for (Synset synset : evtaNor.getSynsets(wordCategory,wordClass)) {
                    writeFile(xmlSynsetFileName, synset.toDeprecatedXml(), true);
                    if (isCancelled()){
                        setMessage("Export to XML stopped.");
                        break;
                    }
                }
            } else {
                for (Synset synset : evtaNor.getSynsets(wordCategory,wordClass)) {
                    // A synset is written only if at least one of its lex units has a source other
                    // than BN_extension; a synset without lex units is skipped.
                    boolean considerSynset = false;
                    for (LexUnit lexUnit : synset.getLexUnits()){
                        if (!lexUnit.getSource().equals("BN_extension")){
                            considerSynset = true;
                            break;
                        }
                    }
                    if (considerSynset){
                        writeFile(xmlSynsetFileName, synset.toXml(), true);
                        // In this branch a cancel is noticed only after a synset is written, not
                        // while skipped synsets are passed over.
                        if (isCancelled()){
                            setMessage("Export to XML stopped.");
                            break;
                        }
                    }
                }
            }
            // After a cancel the footer is left out, so the file ends without its closing tag.
            if (!isCancelled()){
                writeFile(xmlSynsetFileName, footer, true);
            }
            // Leaves the loop over pairs, so the remaining files are never started.
            if (isCancelled()){
                setMessage("Export to XML stopped.");
                break;
            }
        }
    }

    private void writeXmlRelationsFile(boolean createDeprecatedXmlOutput)
            throws IOException {
        String xmlRelationFileName= "gn_relations.xml";
        List<ConRel> conRelResultList;
        List<LexRel> lexRelResultList;
        String relationsHeader =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n"
                + "<!DOCTYPE relations SYSTEM \"evtanor_relations.dtd\">\n"
                + "<relations>\n";
        setMessage("Write file " + xmlRelationFileName);
        // The header write truncates any relations file from an earlier run.
        writeFile(xmlRelationFileName, relationsHeader, false);
        conRelResultList = evtaNor.getEntityManager().
                createNamedQuery("ConRel.findAll").getResultList();
         if (createDeprecatedXmlOutput){
             for (ConRel conRel : conRelResultList){
                 writeFile(xmlRelationFileName, conRel.toDeprecatedXml(), true);
                 if (isCancelled()){
                     setMessage("Export to XML stopped.");
                     break;
                 }
             }
        } else {
             for (ConRel conRel : conRelResultList){
                 // Relation types with id 2 or 3 are left out of the current format; only the
                 // other relations are tested further, and only they trigger the cancel check.
                 if (conRel.getRelType().getId() != 2 &&
                        conRel.getRelType().getId() != 3){
                    boolean fromSynsetValid = false;
                    boolean toSynsetValid = false;
                    List<LexUnit> lexUnits = conRel.getFromSynset().getLexUnits();
                    lexUnits = conRel.getFromSynset().getLexUnits();
                    for (LexUnit lexUnit : lexUnits){
                        if (!lexUnit.getSource().equals("BN_extension")){
                            fromSynsetValid = true;
                            break;
                        }
                    }
                    // The target synset is examined only when the source passed, so a relation is
                    // written only if both synsets have a lex unit outside BN_extension.
                    if (fromSynsetValid) {
                        lexUnits = conRel.getToSynset().getLexUnits();
                        for (LexUnit lexUnit : lexUnits){
                            if (!lexUnit.getSource().equals("BN_extension")){
                                toSynsetValid = true;
                                break;
                            }
                        }                          
                    }
                    if (fromSynsetValid && toSynsetValid){
                            writeFile(xmlRelationFileName, conRel.toXml(), true);
                    }
                    if (isCancelled()){
                        setMessage("Export to XML stopped.");
                        break;
                    }
                 }
            }
         }
        // Lexical relations are fetched even after a cancel, although the loops below are then
        // skipped.
        lexRelResultList = evtaNor.getEntityManager().
                createNamedQuery("LexRel.findAll").getResultList();
        if (!isCancelled()){
            if (createDeprecatedXmlOutput){
            // Same for LexRel.
                for (LexRel lexRel : lexRelResultList){
                        writeFile(xmlRelationFileName, lexRel.toDeprecatedXml(), true);
                        if (isCancelled()){
                            setMessage("Export to XML stopped.");
                            break;
                        }
                }
            } else {
                for (LexRel lexRel : lexRelResultList){
                    // A lexical relation is written only when its type is neither arg1 nor arg2
                    // and neither of its lex units has source BN_extension.
                    if (!lexRel.getRelType().getName().equals("arg1") &&
                            !lexRel.getRelType().getName().equals("arg2") &&
                            !lexRel.getFromLexUnit().getSource().equals("BN_extension") &&
                            !lexRel.getToLexUnit().getSource().equals("BN_extension")){
                        writeFile(xmlRelationFileName, lexRel.toXml(), true);                  
                    }
                    if (isCancelled()){
                        setMessage("Export to XML stopped.");
                        break;
                    }
                }
            }
        }
        String footer =
                "</relations>";
        // Unlike the synset files, this closing tag is written even after a cancel.
        writeFile(xmlRelationFileName, footer, true);
    }

} // END OF CLASS
