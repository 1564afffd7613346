/*
 * Builds a command-line report over the verbs of the lexicon. It connects through EvtaNor with a
 * fixed user and URL and a password from PGPASSWORD, which is empty when unset. It collects the
 * non-artificial verbal lexical units and groups those whose orthographic form is shared by more
 * than one unit. For each such form it counts frame strings over all its units and tests three
 * properties, then prints the totals and up to ten example forms per property.
 */
package evtanor.test;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.WordCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// für alle verben schauen, ob alle 'frames' verschieden (disjunkt), oder manche gleich sind
public class FrameStatistics {

	public static void main(String[] args) {
		
		String username = "dbuser";
		String password = System.getenv().getOrDefault("PGPASSWORD", "");
		String dbUrl = "jdbc:postgresql://db.example:5432/evtanor";
		
		EvtaNor evtaNor = new EvtaNor(username, password, dbUrl);
		
		// Maps each orth form that has more than one reading to all of its non-artificial verbal
		// lexical units, as fetched in the loop below.
		HashMap<String, List<LexUnit>> allVerbalOrthFormsWithMoreThanOneReading_correspondingLexUnits = new HashMap<String, List<LexUnit>>();
		
		WordCategory verb = evtaNor.getWordCategoryByName("verben");
		List<LexUnit> allVerbalLexUnits = evtaNor.getNonArtificialLexUnits(verb);
		List<String> allVerbalOrthForms = new ArrayList<String>();
		List<LexUnit> allVerbalLexUnitsWhoseOrthFormsHaveMoreThanOneReading = new ArrayList<LexUnit>();
		List<String> allVerbalOrthFormsWithMoreThanOneReading = new ArrayList<String>();
		// allVerbalOrthForms keeps each form once. On a form's second occurrence all its units are
		// fetched at once and stored, and third or later occurrences change nothing.
		for (LexUnit lexUnit : allVerbalLexUnits) {
			// Units without frames are only reported here; they still take part in the grouping,
			// where they fail property 2.
			if (lexUnit.getFrameStrings().size() < 1) System.out.println("ATTENTION! verb without frames: " + lexUnit.toString());
			String orthForm = lexUnit.getOrthForm();
			if (allVerbalOrthForms.contains(orthForm)) {
				if (!allVerbalOrthFormsWithMoreThanOneReading.contains(orthForm)) {
					allVerbalOrthFormsWithMoreThanOneReading.add(orthForm);
					List<LexUnit> lexUnitList = evtaNor.getNonArtificialLexUnits(orthForm, verb);
					allVerbalOrthFormsWithMoreThanOneReading_correspondingLexUnits.put(orthForm, lexUnitList);
					allVerbalLexUnitsWhoseOrthFormsHaveMoreThanOneReading.addAll(lexUnitList);
				}
			}
			else {
				allVerbalOrthForms.add(orthForm);
			}
		}
		System.out.println("allNonArtificialVerbalLexUnits: " + allVerbalLexUnits.size());
		System.out.println("allVerbalOrthForms: " + allVerbalOrthForms.size());
		System.out.println("allVerbalOrthFormsWithMoreThanOneReadings: " + allVerbalOrthFormsWithMoreThanOneReading.size());
		System.out.println("allVerbalLexUnitsWhoseOrthFormsHaveMoreThanOneReading: " + allVerbalLexUnitsWhoseOrthFormsHaveMoreThanOneReading.size());
		
		
		System.out.println("---------------------------------------------------");
		
		List<String> orthFormsWithDisjunctFrames = new ArrayList<String>();
		List<LexUnit> lexUnitsWithDisjunctFrames = new ArrayList<LexUnit>();

		List<String> orthFormsWithDisjunctFrames_worksUntilFiltered = new ArrayList<String>();
		List<LexUnit> lexUnitsWithDisjunctFrames_worksUntilFiltered = new ArrayList<LexUnit>();
		
		List<String> orthFormsWithAtLeastOneDisjunctFramePerLexUnit = new ArrayList<String>();
		List<LexUnit> lexUnitsWithAtLeastOneDisjunctFrame = new ArrayList<LexUnit>();
		
		List<String> orthFormsWithNoDisjunctFrame = new ArrayList<String>();
		List<LexUnit> lexUnitsWithNoDisjunctFrame = new ArrayList<LexUnit>();
		
		// Keys come from a HashMap, so the order of forms, and thus of the printed examples, is
		// unspecified.
		for (String orthForm : allVerbalOrthFormsWithMoreThanOneReading_correspondingLexUnits.keySet()) {
			
			List<LexUnit> lexUnitsForOrthForm = allVerbalOrthFormsWithMoreThanOneReading_correspondingLexUnits.get(orthForm);

			// 1.) no frame occurs more than once over all lexical units
			// 2.) every lexical unit has at least one frame of its own
			// 3.) no lexical unit has a frame of its own
			
			boolean onlyDisjunctFrames = true; // siehe 1.)
			boolean atLeastOneDijunctFramePerLexUnit = false; // siehe 2.)
			boolean noDisjunctFrameForNoLexUnit = true; // siehe 3.)
			
			HashMap<String, Integer> allFramesOfOrthForm = new HashMap<String, Integer>(); // BALL -> {<[X.Subj], 4>, <[X.Subj, Y.Obj], 2>, ...}
			
			// count all frames over all lexical units of verb with an orth form which has more than one reading
			for (LexUnit lexUnit : lexUnitsForOrthForm) {
				// Counts occurrences, not units: a frame that appears twice, even within one unit,
				// gets count 2 and clears onlyDisjunctFrames.
				for (String frame : lexUnit.getFrameStrings()) {
					int frameCounter = 1;
					if (allFramesOfOrthForm.containsKey(frame)) {
						onlyDisjunctFrames = false;
						frameCounter = allFramesOfOrthForm.get(frame);
						frameCounter++;
					}
					allFramesOfOrthForm.put(frame, frameCounter);
				}
			}
			
			// 2.)
			for (LexUnit lexUnit : lexUnitsForOrthForm) {
				// The flag is reset for each unit, and the loop stops at the first unit with no
				// frame of count 1. It therefore ends true only if every unit passed, and a unit
				// with no frames fails.
				atLeastOneDijunctFramePerLexUnit = false;
				for (String frame : lexUnit.getFrameStrings()) {
					// get never returns null here, because the map was built from these same
					// units' frames.
					if (allFramesOfOrthForm.get(frame).intValue() == 1) {
						atLeastOneDijunctFramePerLexUnit = true;
						break;
					}
				}
				if (!atLeastOneDijunctFramePerLexUnit) {
					break;
				}
			}
			
			// 3.)
			for (String frame : allFramesOfOrthForm.keySet()) {
				if (allFramesOfOrthForm.get(frame).intValue() == 1) {
					noDisjunctFrameForNoLexUnit = false;
				}
			}
			
			// The three results are independent, so a form can land in several lists. Its units
			// are added with it, so unit totals are counted per qualifying form.
			if (onlyDisjunctFrames) {
				orthFormsWithDisjunctFrames.add(orthForm);
				lexUnitsWithDisjunctFrames.addAll(lexUnitsForOrthForm);
			}
			
			if (atLeastOneDijunctFramePerLexUnit) {
				orthFormsWithAtLeastOneDisjunctFramePerLexUnit.add(orthForm);
				lexUnitsWithAtLeastOneDisjunctFrame.addAll(lexUnitsForOrthForm);
			}
			
			if (noDisjunctFrameForNoLexUnit) {
				orthFormsWithNoDisjunctFrame.add(orthForm);
				lexUnitsWithNoDisjunctFrame.addAll(lexUnitsForOrthForm);
			}
			

		}
		
		System.out.println("orthFormsWithDisjunctFrames: " + orthFormsWithDisjunctFrames.size());
		System.out.println("lexUnitsWithDisjunctFrames: " + lexUnitsWithDisjunctFrames.size());
		System.out.println("Examples: ");
		// Prints at most the first ten forms, each on its own line.
		for (int i = 0; i < Math.min(10, orthFormsWithDisjunctFrames.size()); i++) {
			System.out.println(orthFormsWithDisjunctFrames.get(i) + ", ");
		}
		System.out.println("");
		
		System.out.println("orthFormsWithAtLeastOneDisjunctFramePerLexUnit: " + orthFormsWithAtLeastOneDisjunctFramePerLexUnit.size());
		System.out.println("lexUnitsWithAtLeastOneDisjunctFrame: " + lexUnitsWithAtLeastOneDisjunctFrame.size());
		System.out.println("Examples: ");
		for (int i = 0; i < Math.min(10, orthFormsWithAtLeastOneDisjunctFramePerLexUnit.size()); i++) {
			System.out.println(orthFormsWithAtLeastOneDisjunctFramePerLexUnit.get(i) + ", ");
		}
		System.out.println("");	
		
		System.out.println("orthFormsWithNoDisjunctFrame: " + orthFormsWithNoDisjunctFrame.size());
		System.out.println("lexUnitsWithNoDisjunctFrame: " + lexUnitsWithNoDisjunctFrame.size());
		System.out.println("Examples: ");
		for (int i = 0; i < Math.min(10, orthFormsWithNoDisjunctFrame.size()); i++) {
			System.out.println(orthFormsWithNoDisjunctFrame.get(i) + ", ");
		}
	}

}
