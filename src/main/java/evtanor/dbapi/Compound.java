/*
 * Maps one row of compound_table to a compound noun split into up to two modifiers and a head.
 * Each part is stored as a plain string, with optional links to a lex unit, a property and, for
 * modifiers only, a category. The whole compound is tied to a required lex unit in compLexUnit.
 * getCompound, getCompId, toString and toLogString all read that field without a null check, so it
 * must be set before they are called. toXml and toLogString emit only the parts that are non-null.
 * setAlltoNull clears the parts but keeps the id and the compound-level links.
 */
package evtanor.dbapi;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * An entity class for a compound noun.
 * 
 */
@Entity
@Table(name = "compound_table")
@NamedQueries({
    @NamedQuery(name = "Compound.findAll", query = "SELECT n FROM Compound n"),
    @NamedQuery(name = "Compound.findById", query = "SELECT n FROM Compound n WHERE n.id = :id"),
    @NamedQuery(name = "Compound.findByCompLexUnit", query = "SELECT n FROM Compound n WHERE n.compLexUnit = :compLexUnit"),
    @NamedQuery(name = "Compound.findByModifier1", query = "SELECT n FROM Compound n WHERE n.modifier1 = :modifier1"),
    @NamedQuery(name = "Compound.findByModifier2", query = "SELECT n FROM Compound n WHERE n.modifier2 = :modifier2"),
    @NamedQuery(name = "Compound.findByHead", query = "SELECT n FROM Compound n WHERE n.head = :head")})
public class Compound implements Serializable {

	private static final long serialVersionUID = 1L;
	// Ids come from the "compound_id" row of id_generation_table. With allocationSize 1 the
	// provider takes one value per insert, so the id stays null until persist unless it was passed
	// to the constructor.
	@Id
	@TableGenerator(name = "id_gen_compound", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "compound_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_compound")
	@Basic(optional = false)
	@Column(name = "id")
	private Integer id;
	@Column(name = "modifier1")
	private String modifier1;
	@Column(name = "modifier2")
	private String modifier2;
	@Column(name = "head")
	private String head;
	// Each part may link to its own lex unit. These links are nullable, unlike compLexUnit below,
	// so a part can exist as a string alone.
	@JoinColumn(name = "mod2_lex_unit_id", referencedColumnName = "id")
	@ManyToOne
	private LexUnit mod2LexUnit;
	@JoinColumn(name = "comp_lex_unit_id", referencedColumnName = "id")
	@ManyToOne(optional = false)
	private LexUnit compLexUnit;
	@JoinColumn(name = "mod1_lex_unit_id", referencedColumnName = "id")
	@ManyToOne
	private LexUnit mod1LexUnit;
	@JoinColumn(name = "head_lex_unit_id", referencedColumnName = "id")
	@ManyToOne
	private LexUnit headLexUnit;
	// The property text is printed unchanged in angle brackets by toLogString, but toXml strips
	// all whitespace from it.
	@JoinColumn(name = "comp_property", referencedColumnName = "id")
	@ManyToOne
	private CompoundProperty compProperty;
	@JoinColumn(name = "head_property", referencedColumnName = "id")
	@ManyToOne
	private CompoundProperty headProperty;
	@JoinColumn(name = "mod1_property", referencedColumnName = "id")
	@ManyToOne
	private CompoundProperty mod1Property;
	@JoinColumn(name = "mod2_property", referencedColumnName = "id")
	@ManyToOne
	private CompoundProperty mod2Property;
	// Only the modifiers have categories. The head has no category field, so its XML and log
	// output never carry one.
	@JoinColumn(name = "mod1_category", referencedColumnName = "id")
	@ManyToOne
	private CompoundCategory mod1Category;
	@JoinColumn(name = "mod2_category", referencedColumnName = "id")
	@ManyToOne
	private CompoundCategory mod2Category;

	public Compound() {}

	public Compound(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	// Throws NullPointerException when compLexUnit is unset.
	public String getCompound() {
		return this.compLexUnit.getOrthForm();
	}

	public String getModifier1() {
		return modifier1;
	}

	public void setModifier1(String modifier1) {
		this.modifier1 = modifier1;
	}

	public String getModifier2() {
		return modifier2;
	}

	public void setModifier2(String modifier2) {
		this.modifier2 = modifier2;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public LexUnit getMod2LexUnit() {
		return mod2LexUnit;
	}

	public void setMod2LexUnit(LexUnit lexUnit) {
		this.mod2LexUnit = lexUnit;
	}

	public LexUnit getMod1LexUnit() {
		return mod1LexUnit;
	}

	public void setMod1LexUnit(LexUnit lexUnit) {
		this.mod1LexUnit = lexUnit;
	}

	public LexUnit getHeadLexUnit() {
		return headLexUnit;
	}

	public void setHeadLexUnit(LexUnit lexUnit) {
		this.headLexUnit = lexUnit;
	}

	public LexUnit getCompLexUnit() {
		return compLexUnit;
	}

	public void setCompLexUnit(LexUnit lexUnit) {
		this.compLexUnit = lexUnit;
	}

	public CompoundProperty getCompProperty() {
		return compProperty;
	}

	public void setCompProperty(CompoundProperty compProperty) {
		this.compProperty = compProperty;
	}

	public CompoundProperty getHeadProperty() {
		return headProperty;
	}

	public void setHeadProperty(CompoundProperty headProperty) {
		this.headProperty = headProperty;
	}

	public CompoundProperty getMod1Property() {
		return mod1Property;
	}

	public void setMod1Property(CompoundProperty mod1Property) {
		this.mod1Property = mod1Property;
	}

	public CompoundProperty getMod2Property() {
		return mod2Property;
	}

	public void setMod2Property(CompoundProperty mod2Property) {
		this.mod2Property = mod2Property;
	}

	public CompoundCategory getMod1Category() {
		return mod1Category;
	}

	public void setMod1Category(CompoundCategory mod1Category) {
		this.mod1Category = mod1Category;
	}

	public CompoundCategory getMod2Category() {
		return mod2Category;
	}

	public void setMod2Category(CompoundCategory mod2Category) {
		this.mod2Category = mod2Category;
	}

	// Clears all eleven part fields: the three strings plus their lex units, properties and
	// categories. It leaves id, compLexUnit and compProperty alone, so the entity keeps its
	// identity and compound-level links while its analysis is rebuilt.
	public void setAlltoNull() {
		setHead(null);
		setHeadLexUnit(null);
		setHeadProperty(null);
		setModifier1(null);
		setMod1Category(null);
		setMod1LexUnit(null);
		setMod1Property(null);
		setModifier2(null);
		setMod2Category(null);
		setMod2LexUnit(null);
		setMod2Property(null);
	}

	// Uses the id alone, matching equals. Integer's hash is its value, so id 42 gives 42 and a
	// null id gives 0.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	// Equality rests only on id: two Compounds with the same id are equal whatever their other
	// fields, and two with null ids are equal too.
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Compound)) {
			return false;
		}
		Compound other = (Compound) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Example: form "X" with lex unit id 7, modifier1 "A" and head "B" gives "X, l | 7 = A +
		// B". A null modifier or head prints as "null".
		return compLexUnit.getOrthForm() + ", l | " + compLexUnit.getId() + " = "
				+ modifier1 + " + " + head;
	}

	// Writes one modifier element per non-null modifier string and then the head, all inside a
	// compound element. lexUnitId gets an "l" prefix and is skipped when the linked lex unit's
	// source is "BN_extension". Example: modifier1 "A" with lex unit 5 and property "x y" yields
	// <modifier lexUnitId="l5" property="xy">A</modifier>.
	public String toXml() {
		String compoundAsXml = "<compound>\n";
		if (modifier1 != null) {
			compoundAsXml += "<modifier";
			if (mod1LexUnit != null && !mod1LexUnit.getSource().equals("BN_extension")) {
				compoundAsXml += " lexUnitId=\"l" + getMod1LexUnit().getId() + "\"";
			}
			if (mod1Property != null) {
				compoundAsXml += " property=\"" +
						getMod1Property().getProperty().replaceAll("\\s+", "") + "\"";
			}
			if (mod1Category != null) {
				compoundAsXml += " category=\"" + getMod1Category().getCategory()
						+ "\"";
			}
			compoundAsXml += ">" + modifier1 + "</" + "modifier" + ">\n";
		}
		// Follows the same steps as modifier 1. Both elements share the name modifier, so only
		// their order in the output tells them apart.
		if (modifier2 != null) {
			compoundAsXml += "<modifier";
			if (mod2LexUnit != null && !mod2LexUnit.getSource().equals("BN_extension")) {
				compoundAsXml += " lexUnitId=\"l" + getMod2LexUnit().getId() + "\"";
			}
			if (mod2Property != null) {
				compoundAsXml += " property=\"" +
						getMod2Property().getProperty().replaceAll("\\s+", "") + "\"";
			}
			if (mod2Category != null) {
				compoundAsXml += " category=\"" + getMod2Category().getCategory()
						+ "\"";
			}
			compoundAsXml += ">" + modifier2 + "</" + "modifier" + ">\n";
		}
		// The head element can carry lexUnitId and property, but never a category.
		if (head != null) {
			compoundAsXml += "<head";
			if (headLexUnit != null && !headLexUnit.getSource().equals("BN_extension")) {
				compoundAsXml += " lexUnitId=\"l" + getHeadLexUnit().getId() + "\"";
			}
			if (headProperty != null) {
				compoundAsXml += " property=\"" +
						getHeadProperty().getProperty().replaceAll("\\s+", "") + "\"";
			}
			compoundAsXml += ">" + head + "</" + "head" + ">\n";
		}
		compoundAsXml += "</compound>\n";
		return compoundAsXml;
	}

	// Returns the compound lex unit's id, not this entity's own id.
	public int getCompId() {
		return this.compLexUnit.getId();
	}

	// Trace: compProperty "p", form "X" with lex unit 7, modifier1 "A" with lex unit 3 and
	// category "c", and head "B" with lex unit 4 give "<p> X, l7: A, l3 (c) + B, l4". A second
	// modifier is joined with "/".
	public String toLogString() {
		String compAsLogString = "";
		if (compProperty != null) {
			compAsLogString += "<" + compProperty.getProperty() + "> ";
		}
		compAsLogString += compLexUnit.getOrthForm() + ", l" +
				getCompLexUnit().getId() + ": ";
		if (mod1Property != null) {
			compAsLogString += "<" + mod1Property.getProperty() + "> ";
		}
		if (modifier1 != null) {
			compAsLogString += modifier1;
			if (getMod1LexUnit() != null) {
				compAsLogString += ", l" + getMod1LexUnit().getId();
			}
			if (mod1Category != null) {
				compAsLogString += " (" + mod1Category.getCategory() + ")";
			}
		}
		if (modifier2 != null) {
			compAsLogString += "/";
			if (mod2Property != null) {
				compAsLogString += "<" + mod2Property.getProperty() + "> ";
			}
			compAsLogString += modifier2;
			if (getMod2LexUnit() != null) {
				compAsLogString += ", l" + getMod2LexUnit().getId();
			}
			if (mod2Category != null) {
				compAsLogString += " (" + mod2Category.getCategory() + ")";
			}
		}
		if (head != null) {
			compAsLogString += " + ";
			if (headProperty != null) {
				compAsLogString += "<" + headProperty.getProperty() + "> ";
			}
			compAsLogString += head;
			if (getHeadLexUnit() != null) {
				compAsLogString += ", l" + getHeadLexUnit().getId();
			}
		}
		return compAsLogString;
	}
}
