package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.export.ExtractVerbsTask;

import java.awt.Frame;

import org.jdesktop.application.Task;

/**
 * Dialog that writes the verb list to a file on a background task. Its form, buttons and actions are
 * those of SynonymyListExtractionDialog; its texts come from its own resource file.
 */
public class VerbExtractionDialog extends SynonymyListExtractionDialog {

    /** Creates new form VerbExtractionDialog */
    public VerbExtractionDialog(Frame parent, EvtaNor evtaNor) {
        super(parent, evtaNor);
        EvtaNorEditorApp.getApplication().getContext().getResourceMap(VerbExtractionDialog.class).injectComponents(this);
    }

    @Override
    protected Task createTask(String outputFileName) {
        return new ExtractVerbsTask(EvtaNorEditorApp.getApplication(), outputFileName, evtaNor);
    }
}
