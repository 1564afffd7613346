-- EvtaNor database schema (PostgreSQL 15). Loaded once into a fresh database by db/setup.sh.
-- Tables and columns follow the JPA mappings in evtanor.dbapi and evtanor.logging and the raw
-- SQL of the editor. Only reference rows are inserted: no wordnet content.

SET client_encoding = 'UTF8';

-- Reference tables ---------------------------------------------------------------------------

CREATE TABLE word_category_table (
	id integer PRIMARY KEY,
	word_category text
);

CREATE TABLE word_class_table (
	id integer PRIMARY KEY,
	word_class text
);

CREATE TABLE frame_type_table (
	id integer PRIMARY KEY,
	frame text
);

CREATE TABLE con_rel_type_table (
	id integer PRIMARY KEY,
	direction text,
	name text NOT NULL,
	inverse text,
	transitive boolean
);

CREATE TABLE lex_rel_type_table (
	id integer PRIMARY KEY,
	direction text,
	name text NOT NULL,
	inverse text
);

CREATE TABLE compound_property_table (
	id integer PRIMARY KEY,
	property text
);

CREATE TABLE compound_category_table (
	id integer PRIMARY KEY,
	category text
);

CREATE TABLE ewn_relation_table (
	id integer PRIMARY KEY,
	name text
);

-- Wordnet tables -----------------------------------------------------------------------------
-- Foreign keys do not cascade: the program deletes the rows that refer to a row before the row
-- itself (EvtaNor.deleteSynset / deleteLexUnit, DeleteSynsetDialog, DeleteLexUnitDialog).

CREATE TABLE synset_table (
	id integer PRIMARY KEY,
	paraphrase text,
	comment text,
	word_category_id integer REFERENCES word_category_table (id),
	word_class_id integer REFERENCES word_class_table (id)
);

CREATE TABLE lex_unit_table (
	id integer PRIMARY KEY,
	orth_form text NOT NULL,
	orth_var text,
	old_orth_form text,
	old_orth_var text,
	named_entity boolean NOT NULL,
	artificial boolean NOT NULL,
	source text NOT NULL,
	style_marking boolean NOT NULL,
	comment text,
	synset_id integer NOT NULL REFERENCES synset_table (id)
);

CREATE TABLE con_rel_table (
	id integer PRIMARY KEY,
	rel_type_id integer NOT NULL REFERENCES con_rel_type_table (id),
	from_synset_id integer NOT NULL REFERENCES synset_table (id),
	to_synset_id integer NOT NULL REFERENCES synset_table (id)
);

CREATE TABLE lex_rel_table (
	id integer PRIMARY KEY,
	rel_type_id integer NOT NULL REFERENCES lex_rel_type_table (id),
	from_lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id),
	to_lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id)
);

CREATE TABLE example_table (
	id integer PRIMARY KEY,
	text text NOT NULL,
	frame_type_id integer REFERENCES frame_type_table (id),
	lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id)
);

CREATE TABLE frame_table (
	id integer PRIMARY KEY,
	frame_type_id integer NOT NULL REFERENCES frame_type_table (id),
	lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id)
);

CREATE TABLE compound_table (
	id integer PRIMARY KEY,
	modifier1 text,
	modifier2 text,
	head text,
	comp_lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id),
	mod1_lex_unit_id integer REFERENCES lex_unit_table (id),
	mod2_lex_unit_id integer REFERENCES lex_unit_table (id),
	head_lex_unit_id integer REFERENCES lex_unit_table (id),
	comp_property integer REFERENCES compound_property_table (id),
	head_property integer REFERENCES compound_property_table (id),
	mod1_property integer REFERENCES compound_property_table (id),
	mod2_property integer REFERENCES compound_property_table (id),
	mod1_category integer REFERENCES compound_category_table (id),
	mod2_category integer REFERENCES compound_category_table (id)
);

CREATE TABLE ili_table (
	id integer PRIMARY KEY,
	gn_lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id),
	gn_old_sense integer,
	pwn_word text,
	pwn20_id text NOT NULL,
	pwn30_id text,
	pwn20_paraphrase text,
	source text,
	ewn_relation integer NOT NULL REFERENCES ewn_relation_table (id)
);

CREATE TABLE ili_pwn20_synonym_table (
	id integer PRIMARY KEY,
	ili_id integer NOT NULL REFERENCES ili_table (id),
	pwn20_synonym text NOT NULL
);

CREATE TABLE wkn_sense_table (
	id integer PRIMARY KEY,
	gn_lex_unit_id integer NOT NULL REFERENCES lex_unit_table (id),
	wkn_word_entry_id integer NOT NULL,
	wkn_sense_id integer NOT NULL,
	wkn_gloss text NOT NULL,
	wkn_gloss_edited boolean NOT NULL
);

-- Old string ids mapped to the int ids.
CREATE TABLE synset_id_table (
	text_id text PRIMARY KEY,
	id integer NOT NULL UNIQUE
);

CREATE TABLE lex_unit_id_table (
	text_id text PRIMARY KEY,
	id integer NOT NULL UNIQUE
);

-- Log ----------------------------------------------------------------------------------------

CREATE TABLE log_cell_table (
	id integer PRIMARY KEY,
	table_name text NOT NULL,
	cell_name text NOT NULL
);

-- modifier and mod_time are never written by Log (insertable = false): the database fills them.
CREATE TABLE log_table (
	id integer PRIMARY KEY,
	modified_object_id integer NOT NULL,
	old_value text,
	new_value text,
	modified_cell integer NOT NULL REFERENCES log_cell_table (id),
	modifier text NOT NULL DEFAULT current_user,
	mod_time timestamp NOT NULL DEFAULT now()
);

-- Ids of the @TableGenerator entities -----------------------------------------------------------

CREATE TABLE id_generation_table (
	generated_key text PRIMARY KEY,
	generated_value integer
);

-- Aggregate used by the editor's raw SQL (array_accum(l.orth_form), array_accum(distinct ft.frame)).
CREATE AGGREGATE array_accum (anycompatible) (
	sfunc = array_append,
	stype = anycompatiblearray,
	initcond = '{}'
);

-- Reference rows -----------------------------------------------------------------------------

INSERT INTO word_category_table (id, word_category) VALUES
	(0, 'adj'),
	(1, 'nomen'),
	(2, 'verben');

INSERT INTO word_class_table (id, word_class) VALUES
	(0, 'Allgemein'),
	(1, 'Artefakt'),
	(2, 'Mensch'),
	(3, 'Tier'),
	(4, 'Ort'),
	(5, 'Zeit'),
	(6, 'Bewegung'),
	(7, 'Kommunikation'),
	(8, 'Veraenderung'),
	(9, 'Gefuehl'),
	(10, 'Menge'),
	(11, 'Relation');

-- Frame 0 is the one new frames and examples get (EvtaNorEditorView); the others are the frames
-- ExampleDialog offers first.
INSERT INTO frame_type_table (id, frame) VALUES
	(0, 'NN'),
	(1, 'NN.AN'),
	(2, 'NN.Pp'),
	(3, 'NN.PP'),
	(4, 'NN.Bt'),
	(5, 'NN.BT'),
	(6, 'NN.Bl'),
	(7, 'NN.BL'),
	(8, 'NN.Bm'),
	(9, 'NN.BM');

-- 0 is hypernymy: its name and inverse are EvtaNor.HAS_HYPERNYM and EvtaNor.HAS_HYPONYM.
INSERT INTO con_rel_type_table (id, direction, name, inverse, transitive) VALUES
	(0, 'one', 'has_hypernym', 'has_hyponym', true),
	(1, 'both', 'is_related_to', 'is_related_to', false),
	(2, 'one', 'has_holonym', 'has_meronym', true),
	(3, 'one', 'has_meronym', 'has_holonym', true),
	(4, 'one', 'entails', 'is_entailed_by', false),
	(5, 'one', 'causes', 'is_caused_by', false),
	(6, 'one', 'has_component_meronym', 'has_component_holonym', true),
	(7, 'one', 'has_member_meronym', 'has_member_holonym', true),
	(8, 'one', 'has_portion_meronym', 'has_portion_holonym', true),
	(9, 'one', 'has_substance_meronym', 'has_substance_holonym', true);

INSERT INTO lex_rel_type_table (id, direction, name, inverse) VALUES
	(0, 'both', 'has_antonym', 'has_antonym'),
	(1, 'one', 'has_pertainym', 'is_pertainym_of'),
	(2, 'one', 'has_arg2', 'is_arg2_of'),
	(3, 'one', 'has_arg1', 'is_arg1_of'),
	(4, 'one', 'has_participle', 'is_participle_of');

-- '---' is what the compounds tab shows and saves (as null) for no property or category.
INSERT INTO compound_property_table (id, property) VALUES
	(0, '---'),
	(1, 'Wortgruppe'),
	(2, 'Konversion'),
	(3, 'Eigenname'),
	(4, 'virtuelle Bildung'),
	(5, 'Abkürzung'),
	(6, 'Affixoid');

INSERT INTO compound_category_table (id, category) VALUES
	(0, '---'),
	(1, 'Adjektiv'),
	(2, 'Adverb'),
	(3, 'Nomen'),
	(4, 'Verb'),
	(5, 'Präposition'),
	(6, 'Partikel');

INSERT INTO ewn_relation_table (id, name) VALUES
	(0, 'synonym'),
	(1, 'near_synonym'),
	(2, 'hypernym'),
	(3, 'hyponym');

-- Every (table, cell) pair passed to Log.log; Log.log fails for a pair that is missing here.
INSERT INTO log_cell_table (id, table_name, cell_name) VALUES
	(1, 'synset_table', 'all'),
	(2, 'synset_table', 'word_category_id'),
	(3, 'synset_table', 'word_class_id'),
	(4, 'synset_table', 'paraphrase'),
	(5, 'synset_table', 'comment'),
	(6, 'lex_unit_table', 'all'),
	(7, 'lex_unit_table', 'orth_form'),
	(8, 'lex_unit_table', 'orth_var'),
	(9, 'lex_unit_table', 'old_orth_form'),
	(10, 'lex_unit_table', 'old_orth_var'),
	(11, 'lex_unit_table', 'source'),
	(12, 'lex_unit_table', 'named_entity'),
	(13, 'lex_unit_table', 'artificial'),
	(14, 'lex_unit_table', 'style_marking'),
	(15, 'lex_unit_table', 'comment'),
	(16, 'lex_unit_table', 'synset_id'),
	(17, 'con_rel_table', 'all'),
	(18, 'lex_rel_table', 'all'),
	(19, 'example_table', 'all'),
	(20, 'example_table', 'text'),
	(21, 'example_table', 'frame_type_id'),
	(22, 'frame_table', 'all'),
	(23, 'frame_table', 'frame_type_id'),
	(24, 'compound_table', 'all'),
	(25, 'compound_table', 'splitting'),
	(26, 'compound_table', 'head'),
	(27, 'compound_table', 'head_lex_unit_id'),
	(28, 'compound_table', 'head_property'),
	(29, 'compound_table', 'modifier1'),
	(30, 'compound_table', 'modifier2'),
	(31, 'compound_table', 'mod1_lex_unit_id'),
	(32, 'compound_table', 'mod2_lex_unit_id'),
	(33, 'compound_table', 'mod1_property'),
	(34, 'compound_table', 'mod2_property'),
	(35, 'compound_table', 'mod1_category'),
	(36, 'compound_table', 'mod2_category'),
	(37, 'ili_table', 'all'),
	(38, 'ili_table', 'gn_lex_unit_id'),
	(39, 'ili_table', 'ewn_relation'),
	(40, 'ili_table', 'pwn_word'),
	(41, 'ili_table', 'pwn20_id'),
	(42, 'ili_table', 'pwn30_id'),
	(43, 'ili_table', 'source'),
	(44, 'ili_pwn20_synonym_table', 'all'),
	(45, 'wkn_sense_table', 'all'),
	(46, 'wkn_sense_table', 'gn_lex_unit_id'),
	(47, 'wkn_sense_table', 'wkn_word_entry_id'),
	(48, 'wkn_sense_table', 'wkn_sense_id'),
	(49, 'wkn_sense_table', 'wkn_gloss'),
	(50, 'wkn_sense_table', 'wkn_gloss_edited');

-- One row per @TableGenerator pkColumnValue, holding the last id given out (Hibernate 5.6 stores
-- the last used value): no generated table holds reference rows, so the first id is 1.
INSERT INTO id_generation_table (generated_key, generated_value) VALUES
	('synset_id', 0),
	('lex_unit_id', 0),
	('con_rel_id', 0),
	('lex_rel_id', 0),
	('example_id', 0),
	('frame_id', 0),
	('compound_id', 0),
	('ili_id', 0),
	('ili_pwn20_synonym_id', 0),
	('wiktionary_id', 0),
	('log_id', 0);
