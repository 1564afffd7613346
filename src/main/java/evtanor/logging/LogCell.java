/*
 * Describes one loggable cell as a JPA entity in log_cell_table: a pair of table name and cell
 * name with a fixed id, owning the Log entries that point at it through modifiedCell. Log.log
 * finds a cell by both names with findByTableAndCell. getModifiedObjectType derives a type label
 * from the table name, and getLogCell serves cells by id from a static cache loaded once from the
 * database.
 */
package evtanor.logging;

import evtanor.dbapi.EvtaNor;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * This class encapsulates a LogCell in form of a JPA entity class,
 * which has been devised to be used in the EvtaNor Log.
 * 
 */
@Entity
@Table(name = "log_cell_table")
@NamedQueries({
    @NamedQuery(name = "LogCell.findAll", query = "SELECT l FROM LogCell l"),
    @NamedQuery(name = "LogCell.findById", query = "SELECT l FROM LogCell l WHERE l.id = :id"),
    @NamedQuery(name = "LogCell.findByTableName", query = "SELECT l FROM LogCell l WHERE l.tableName = :tableName"),
    @NamedQuery(name = "LogCell.findByCellName", query = "SELECT l FROM LogCell l WHERE l.cellName = :cellName"),
    @NamedQuery(name = "LogCell.findByTableAndCell", query = "SELECT l FROM LogCell l WHERE l.tableName = :tableName AND l.cellName = :cellName")})
public class LogCell implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	// No generator is declared, so the id must be set before the entity is persisted.
	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;
	
	@Basic(optional = false)
	@Column(name = "table_name", nullable = false, length = Integer.MAX_VALUE)
	private String tableName;
	
	@Basic(optional = false)
	@Column(name = "cell_name", nullable = false, length = Integer.MAX_VALUE)
	private String cellName;
	
	// CascadeType.ALL passes operations such as persist, merge, remove and refresh from a cell to
	// its Log entries, so removing a cell removes its entries too.
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "modifiedCell")
	private Collection<Log> logCollection;

    public LogCell() {
    }
    
    public LogCell(Integer id) {
        this.id = id;
    }

    public LogCell(Integer id, String tableName, String cellName) {
        this.id = id;
        this.tableName = tableName;
        this.cellName = cellName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    // Splits the table name on underscores, drops the last segment and joins the rest,
    // upper-casing each first letter: "lex_unit_table" gives "LexUnit", and a name without
    // underscores gives an empty string. Each kept segment must be non-empty, because charAt(0) is
    // taken.
    public String getModifiedObjectType() {
    	String modifiedObjectName = "";
    	String[] part = getTableName().split("_");
    	for (int i = 0; i < part.length - 1; i++) {
    		modifiedObjectName += ((part[i].toUpperCase()).charAt(0) + part[i].substring(1));
    	}
    	return modifiedObjectName;
	}
    
    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public Collection<Log> getLogCollection() {
        return logCollection;
    }

    public void setLogCollection(Collection<Log> logCollection) {
        this.logCollection = logCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof LogCell)) {
            return false;
        }
        LogCell other = (LogCell) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "evtanor.logging.LogCell[id=" + id + "]";
    }
    
    // A static map from id to LogCell shared by every instance; it uses raw types, so entries are
    // cast back on lookup.
    private static HashMap logCells = null;
    /**
     * Returns a LogCell according to the requested id, the id resulting from
     * an Log object.
     *
     * @param id
     * @return
     */
    @SuppressWarnings("unchecked")
	public LogCell getLogCell(int id) {
        // The map is filled from findAll only on the first call and never refreshed, so cells
        // added later are not found. get autoboxes id to Integer to match the keys, and an unknown
        // id gives null.
        if (logCells == null) {
            logCells = new HashMap();
            for (Object logCell : EvtaNor.getEntityManager().createNamedQuery("LogCell.findAll").getResultList()) {
                logCells.put(((LogCell) logCell).getId(), logCell);
            }
        }
        return (LogCell) logCells.get(id);
    }
    
}
