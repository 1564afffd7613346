/*
 * Links one Princeton WordNet 2.0 synonym string to a required interlingual index record in
 * ili_pwn20_synonym_table. The named queries find rows by index, by synonym string, or by the
 * exact pair of string and index. Identity, hashing and toString use only the generated id.
 * toLogString combines the index id with the synonym.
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
 * An entity class for an ILI synonym (a synonym from the 
 * Princeton WordNet 2.0).
 * 
 */

@Entity
@Table(name = "ili_pwn20_synonym_table")
@NamedQueries({
    @NamedQuery(name = "IliPwn20Synonym.findAll", query = "SELECT i FROM IliPwn20Synonym i"),
    @NamedQuery(name = "IliPwn20Synonym.findById", query = "SELECT i FROM IliPwn20Synonym i WHERE i.id = :id"),
    @NamedQuery(name = "IliPwn20Synonym.findByIli", query = "SELECT i FROM IliPwn20Synonym i WHERE i.ili = :ili"),
    @NamedQuery(name = "IliPwn20Synonym.findByPwn20SynonymAndIliId", query = "SELECT i FROM IliPwn20Synonym i WHERE i.pwn20Synonym = :pwn20Synonym and i.ili = :ili"),
    @NamedQuery(name = "IliPwn20Synonym.findByPwn20Synonym", query = "SELECT i FROM IliPwn20Synonym i WHERE i.pwn20Synonym = :pwn20Synonym")})
public class IliPwn20Synonym implements Serializable {

	private static final long serialVersionUID = 1L;
	// Ids are drawn one at a time from the "ili_pwn20_synonym_id" row of id_generation_table. They
	// stay null until persist unless set through a constructor.
	@Id
	@Basic(optional = false)
	@TableGenerator(name = "id_gen_ili_synonym", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "ili_pwn20_synonym_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_ili_synonym")
	@Column(name = "id")
	private Integer id;
	// This link is required. toLogString reads its id without a null check.
	@JoinColumn(name = "ili_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private InterlingualIndex ili;
	// The synonym is held as plain text. findByPwn20Synonym matches it exactly.
	@Basic(optional = false)
	@Column(name = "pwn20_synonym")
	private String pwn20Synonym;

	public IliPwn20Synonym() {}

	public IliPwn20Synonym(Integer id) {
		this.id = id;
	}

	public IliPwn20Synonym(Integer id, String pwn20Synonym) {
		this.id = id;
		this.pwn20Synonym = pwn20Synonym;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public InterlingualIndex getIli() {
		return ili;
	}

	public void setIli(InterlingualIndex ili) {
		this.ili = ili;
	}

	public String getPwn20Synonym() {
		return pwn20Synonym;
	}

	public void setPwn20Synonym(String pwn20Synonym) {
		this.pwn20Synonym = pwn20Synonym;
	}

	// The hash is the id's value, e.g. 8 for id 8, or 0 when the id is null, which keeps it
	// consistent with equals.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof IliPwn20Synonym)) {
			return false;
		}
		// Equal ids make objects equal regardless of their index or synonym, and a null id matches
		// a null id.
		IliPwn20Synonym other = (IliPwn20Synonym) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Shows only the id, not the synonym or the index.
		return "evtanor.dbapi.IliPwn20Synonym[id=" + id + "]";
	}

	// Example: index id 5 and synonym "w" give "ILI id: 5, synonym: w".
	public String toLogString() {
		return "ILI id: " + getIli().getId() + ", synonym: " + getPwn20Synonym();
	}
}
