/*
 * Maps each row of word_class_table to an entity holding an integer id and a word class string.
 * Three named queries fetch every row ordered by id, one row by id, or rows by word class text.
 * Equality and hash code depend only on the id, and toString returns the word class text, so
 * default rendering shows that text.
 */
package evtanor.dbapi;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The object-relational mapping of the table word_class_table.
 */
@Entity
@Table(name = "word_class_table")
@NamedQueries({
	@NamedQuery(name = "WordClass.findAll", query = "SELECT x FROM WordClass x ORDER BY x.id"),
	@NamedQuery(name = "WordClass.findById", query = "SELECT x FROM WordClass x WHERE x.id = :id"),
	@NamedQuery(name = "WordClass.findByWordClass", query = "SELECT x FROM WordClass x WHERE x.wordClass = :wordClass")})
public class WordClass implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "word_class")
	private String wordClass;

	/** Constructor. Is needed for JPA. */
	public WordClass() {
	}

	public Integer getId() {
		return id;
	}

	public String getWordClass() {
		return wordClass;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, consistent with equals, where two null ids count as equal.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof WordClass)) {
			return false;
		}
		WordClass other = (WordClass) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return wordClass;
	}
}
