/*
 * Connects to a PostgreSQL database through EvtaNor, loads every lex unit of the word category
 * "verben", and prints counts for the non-artificial verbs that carry frames. A first pass finds
 * orthographic forms shared by more than one such verb, and each of those forms is then queried
 * again for its non-artificial verb lex units. A second pass counts how often each frame string
 * occurs among the lex units of one form and sorts the form into groups: no repeated frame, some
 * repeated frame, every lex unit owning a frame of its own, and no frame occurring exactly once.
 * For each group the number of forms and lex units is printed with up to ten example forms.
 */
package evtanor.test;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.WordCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FrameStatistics_old {

	public FrameStatistics_old() {
	}

	/**
	 * Takes no arguments; all connection settings except the password are fixed in the code.
	 */
	public static void main(String args[]) {
		
		String username = "dbuser";
		// The password comes from the PGPASSWORD environment variable rather than being written
		// into the code.
		String password = System.getenv().getOrDefault("PGPASSWORD", "");
		String dbUrl = "jdbc:postgresql://localhost:5432/evtanor";
		EvtaNor evtaNor = new EvtaNor(username, password, dbUrl);

		HashMap<String, Integer> hashMapOfLexUnitsAndFrameCounters = new HashMap<>();
		// Filled from the query below and read by the classification pass, keyed by each ambiguous
		// orth form.
		HashMap<String, List<LexUnit>> hashMapOfAllAmbiguousOrthFormsAndCorrespondingLexUnits = new HashMap<>();
		
		
		WordCategory verb = evtaNor.getWordCategoryByName("verben");
		List<LexUnit> allVerbs = evtaNor.getLexUnits(verb);
		List<LexUnit> allNonArtificialVerbsWithFrames = new ArrayList<>();
		List<String> allOrthFormsOfAllNonArtificialVerbsWithFrames = new ArrayList<>();
		List<LexUnit> allAmbiguousNonArtificialVerbsWithFrames = new ArrayList<>();
		List<String> allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames = new ArrayList<>();
		
		for (LexUnit lexUnit : allVerbs) {

			// Only lex units with at least one frame that are not artificial take part in the
			// first pass.
			if (lexUnit.getFrameStrings().size() > 0 && lexUnit.isArtificial() == false) {
				allNonArtificialVerbsWithFrames.add(lexUnit);

				String orthForm = lexUnit.getOrthForm();

				// The first sighting of a form goes into the list of all forms and the second into
				// the ambiguous list, and later sightings are skipped. Example: three verbs
				// spelled alike add the form once to each list.
				if (allOrthFormsOfAllNonArtificialVerbsWithFrames.contains(orthForm)) {
					if (allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames.contains(orthForm)) {
						continue;
					} else {
						allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames.add(orthForm);
					}
				} else {
					allOrthFormsOfAllNonArtificialVerbsWithFrames.add(orthForm);
				}
			}
		}

		System.out.println("allVerbs: " + allVerbs.size());
		System.out.println("allNonArtificialVerbsWithFrames: " + allNonArtificialVerbsWithFrames.size());
		System.out.println("allOrthFormsOfAllNonArtificialVerbsWithFrames: " + allOrthFormsOfAllNonArtificialVerbsWithFrames.size());
		System.out.println("allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames: " + allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames.size());

		for (String orthForm : allAmbiguousOrthFormsOfAllNonArtificialVerbsWithFrames) {
			// The query gets only the form and the category, with no frame condition, so the list
			// is not narrowed to the lex units that passed the frame filter above.
			List<LexUnit> lexUnitList = evtaNor.getNonArtificialLexUnits(orthForm, verb);
			hashMapOfAllAmbiguousOrthFormsAndCorrespondingLexUnits.put(orthForm, lexUnitList);
			allAmbiguousNonArtificialVerbsWithFrames.addAll(lexUnitList);

		}

		System.out.println("allAmbiguousNonArtificialVerbsWithFrames: " + allAmbiguousNonArtificialVerbsWithFrames.size());


		System.out.println("---------------------------------------------------");
		
		List<String> unambiguousOrthForms = new ArrayList<>();
		List<LexUnit> unambiguousLexUnits = new ArrayList<>();
		List<String> ambiguousOrthForms = new ArrayList<>();
		List<LexUnit> ambiguousLexUnits = new ArrayList<>();
		List<String> orthFormsWithAtLeastOneLUWithoutAFrame = new ArrayList<>();
		List<LexUnit> lexUnitsWithoutFrames = new ArrayList<>();
		List<String> orthFormsWithAtLeastOneUnambiguousFramePerLexUnit = new ArrayList<>();
		List<LexUnit> lexUnitsWithAtLeastOneUnambiguousFrame = new ArrayList<>();
		List<String> orthFormsWithNoUnambiguousFrame = new ArrayList<>();
		List<LexUnit> lexUnitsWithNoUnambiguousFrame = new ArrayList<>();

		for (String orthForm : hashMapOfAllAmbiguousOrthFormsAndCorrespondingLexUnits.keySet()) {
			
			List<LexUnit> lexUnitList = hashMapOfAllAmbiguousOrthFormsAndCorrespondingLexUnits.get(orthForm);

			// The three flags are worked out separately, so one form can land in several output
			// groups.
			boolean unambigious = true;
			boolean unambiguousInAtLeastOneFramePerLexUnit = false;
			boolean noUnambiguousFrame = true;
			HashMap<String, Integer> allFramesOfOrthForm = new HashMap<>();

			for (LexUnit lexUnit : lexUnitList) {
				
				// A lex unit without a frame list makes its form ambiguous. The form is added once
				// per such lex unit, so that list can hold repeats.
				if (lexUnit.getFrameStrings() == null) {
					unambigious = false;
					lexUnitsWithoutFrames.add(lexUnit);
					orthFormsWithAtLeastOneLUWithoutAFrame.add(orthForm);
					continue;
				}

				for (String frame : lexUnit.getFrameStrings()) {

					int frameCounter = 0;

					// A frame already counted for this form, whether it came from another lex unit
					// or from the same one, makes the form ambiguous.
					if (allFramesOfOrthForm.containsKey(frame)) {

						unambigious = false;
						frameCounter = allFramesOfOrthForm.get(frame);

					} 

					frameCounter = frameCounter + 1;
					allFramesOfOrthForm.put(frame, frameCounter);

				}
			}

			// every lex unit must have at least one frame that no other lex unit of this orthForm shares
			for (LexUnit lexUnit : lexUnitList) {
				
				// The flag is reset for each lex unit, and the loop stops at the first lex unit
				// that has no frame with count 1, leaving it false. An empty list also leaves it
				// false.
				unambiguousInAtLeastOneFramePerLexUnit = false;

				for (String frame : lexUnit.getFrameStrings()) {

					if (allFramesOfOrthForm.get(frame) == 1) {
						unambiguousInAtLeastOneFramePerLexUnit = true;
						break;
					}
				}

				if (unambiguousInAtLeastOneFramePerLexUnit == false) {
					break;
				}

			}
			
			// The flag stays true only when every frame of the form was counted at least twice, or
			// when the form has no frames.
			for (String frame : allFramesOfOrthForm.keySet()) {
				
				if (allFramesOfOrthForm.get(frame) == 1) {
					noUnambiguousFrame = false;
				} 
			}

			// Example: lex units A with frames {x, y} and B with {y} give counts x=1 and y=2. The
			// form is ambiguous, fails the per-lex-unit test because of B, and has a frame
			// occurring once, namely x.
			if (unambigious) {
				unambiguousOrthForms.add(orthForm);
				unambiguousLexUnits.addAll(lexUnitList);
			} else {
				ambiguousOrthForms.add(orthForm);
				ambiguousLexUnits.addAll(lexUnitList);
			}

			if (unambiguousInAtLeastOneFramePerLexUnit) {
				orthFormsWithAtLeastOneUnambiguousFramePerLexUnit.add(orthForm);
				lexUnitsWithAtLeastOneUnambiguousFrame.addAll(lexUnitList);
			}

			if (noUnambiguousFrame) {
				orthFormsWithNoUnambiguousFrame.add(orthForm);
				lexUnitsWithNoUnambiguousFrame.addAll(lexUnitList);
			}
		}
		
		
		System.out.println("unambiguous orthForms: " + unambiguousOrthForms.size());
		System.out.println("unambiguous lexUnits: " + unambiguousLexUnits.size());
		System.out.println("Examples: ");
		// At most ten examples are printed. The forms follow HashMap key iteration order, so they
		// are not sorted.
		for (int i = 0; i < Math.min(10, unambiguousOrthForms.size()); i++) {
			System.out.println(unambiguousOrthForms.get(i) + ", ");
		}
		System.out.println("");
		System.out.println("ambiguous orthForms: " + ambiguousOrthForms.size());
		System.out.println("ambiguous lexUnits: " + ambiguousLexUnits.size());
		System.out.println("Examples: ");
		for (int i = 0; i < Math.min(10, ambiguousOrthForms.size()); i++) {
			System.out.println(ambiguousOrthForms.get(i) + ", ");
		}
		System.out.println("");
		System.out.println("orthFormsWithAtLeastOneUnambiguousFramePerLexUnit: " + orthFormsWithAtLeastOneUnambiguousFramePerLexUnit.size());
		System.out.println("lexUnitsWithAtLeastOneUnambiguousFrame: " + lexUnitsWithAtLeastOneUnambiguousFrame.size());
		System.out.println("Examples: ");
		for (int i = 0; i < Math.min(10, orthFormsWithAtLeastOneUnambiguousFramePerLexUnit.size()); i++) {
			System.out.println(orthFormsWithAtLeastOneUnambiguousFramePerLexUnit.get(i) + ", ");
		}
		System.out.println("");
		System.out.println("orthFormsWithNoUnambiguousFrame: " + orthFormsWithNoUnambiguousFrame.size());
		System.out.println("lexUnitsWithNoUnambiguousFrame: " + lexUnitsWithNoUnambiguousFrame.size());
		System.out.println("Examples: ");
		for (int i = 0; i < Math.min(10, orthFormsWithNoUnambiguousFrame.size()); i++) {
			System.out.println(orthFormsWithNoUnambiguousFrame.get(i) + ", ");
		}

		


	}
}
