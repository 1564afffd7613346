/*
 * Maps word_category_table rows to entities with no setters, so the text comes from the row.
 * EvtaNor passes one as the wordCategory parameter of its synset and lexical unit queries.
 * getWordCategoryByName looks one up by its text, with null for no match.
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
 * The object-relational mapping of the table word_category_table.
 */
@Entity
@Table(name = "word_category_table")
@NamedQueries({
	@NamedQuery(name = "WordCategory.findAll", query = "SELECT x FROM WordCategory x ORDER BY x.id"),
	@NamedQuery(name = "WordCategory.findById", query = "SELECT x FROM WordCategory x WHERE x.id = :id"),
	@NamedQuery(name = "WordCategory.findByWordCategory", query = "SELECT x FROM WordCategory x WHERE x.wordCategory = :wordCategory")})
public class WordCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "word_category")
	private String wordCategory;

	/** Constructor. Is needed for JPA. */
	public WordCategory() {
	}

	public Integer getId() {
		return id;
	}

	public String getWordCategory() {
		return wordCategory;
	}

	@Override
	public int hashCode() {
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof WordCategory)) {
			return false;
		}
		WordCategory other = (WordCategory) object;
		// Compares ids only, so instances loaded separately with the same id are equal, and two
		// with null ids are equal too.
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		// Gives the word_category column, which EvtaNor.getWordCategoryStrings collects in the id
		// order of findAll.
		return wordCategory;
	}
}
