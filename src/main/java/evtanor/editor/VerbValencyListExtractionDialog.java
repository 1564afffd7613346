package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.export.ExtractVerbValencyListTask;

import java.awt.Frame;

import org.jdesktop.application.Task;

/**
 * Dialog that writes the verb valency list (and its statistics file,
 * verb_valency_statistics.txt) to a file on a background task. Its form, buttons and actions are
 * those of SynonymyListExtractionDialog; its texts come from its own resource file.
 */
public class VerbValencyListExtractionDialog extends SynonymyListExtractionDialog {

    /** Creates new form VerbValencyListExtractionDialog */
    public VerbValencyListExtractionDialog(Frame parent, EvtaNor evtaNor) {
        super(parent, evtaNor);
        EvtaNorEditorApp.getApplication().getContext().getResourceMap(VerbValencyListExtractionDialog.class).injectComponents(this);
    }

    @Override
    protected Task createTask(String outputFileName) {
        return new ExtractVerbValencyListTask(EvtaNorEditorApp.getApplication(), outputFileName, evtaNor);
    }
}
