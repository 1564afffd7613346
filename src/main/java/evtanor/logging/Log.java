/*
 * Records one change to a stored object as a JPA entity in log_table: the object's id, the
 * table-and-cell descriptor it touched, and the old and new values as text, with modifier and
 * modification time filled by the database. The static log method looks up the matching LogCell,
 * builds an entry and persists it through the shared EvtaNor entity manager. The static history
 * methods run the named queries above to read entries back, either by time range or all at once,
 * and to list modifiers. getModificationType turns an entry and its cell into a short label.
 */
package evtanor.logging;

import evtanor.dbapi.EvtaNor;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * This class encapsulates a EvtaNor log,
 * storing an old value from a certain cell of a certain table,
 * a new value and the responsible modifier.
 *
 */
@Entity
@Table(name = "log_table")
@NamedQueries({
    // The time-range queries include both bounds and sort by modTime ascending; findAll and
    // findByModifier give no order, and findByModifier returns distinct modifier strings rather
    // than Log entities.
    @NamedQuery(name = "Log.findAll", query = "SELECT l FROM Log l"),
    @NamedQuery(name = "Log.findById", query = "SELECT l FROM Log l WHERE l.id = :id"),
    @NamedQuery(name = "Log.findByModifiedObjectId", query = "SELECT l FROM Log l WHERE l.modifiedObjectId = :modifiedObjectId"),
    @NamedQuery(name = "Log.findByOldValue", query = "SELECT l FROM Log l WHERE l.oldValue = :oldValue"),
    @NamedQuery(name = "Log.findByModifier", query = "SELECT DISTINCT l.modifier FROM Log l"),
    @NamedQuery(name = "Log.findByFromModTime", query = "SELECT l FROM Log l WHERE l.modTime >= :fromModTime ORDER BY l.modTime"),
    @NamedQuery(name = "Log.findByFromToModTime", query = "SELECT l FROM Log l WHERE l.modTime >= :fromModTime AND l.modTime <= :toModTime ORDER BY l.modTime")})

public class Log implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	// Ids come from the log_id row of id_generation_table; an allocation size of 1 means each new
	// entry reads and bumps that row once, with no ids reserved in advance.
	@Id
	@Basic(optional = false)
	@TableGenerator(name = "id_gen_log", 
		table = "id_generation_table", 
		pkColumnName = "generated_key", valueColumnName = "generated_value", 
		pkColumnValue = "log_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_log")
	@Column(name = "id", nullable = false)
	private Integer id;
	
	@Basic(optional = false)
	@Column(name = "modified_object_id", nullable = false)
	private int modifiedObjectId;
	
	@Column(name = "old_value", length = Integer.MAX_VALUE)
	private String oldValue;
	
	@Column(name = "new_value", length = Integer.MAX_VALUE)
	private String newValue;
	
	@JoinColumn(name = "modified_cell", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private LogCell modifiedCell;
	
	// insertable = false keeps this column out of the INSERT, so the field stays null in a new
	// entry until it is refreshed or reloaded from the database.
	@Column(name = "modifier", length = Integer.MAX_VALUE, insertable = false)
	private String modifier;
	
	// Like modifier, this column is left out of the INSERT, so the Timestamp passed to the
	// three-argument constructor is never stored.
	@Column(name = "mod_time", length = Integer.MAX_VALUE, insertable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date modTime;

    public Log() {
    }

    public Log(Integer id) {
        this.id = id;
    }

    public Log(Integer id, Timestamp modTime, int modifiedObjectId) {
        this.id = id;
        this.modTime = modTime;
        this.modifiedObjectId = modifiedObjectId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getModifiedObjectId() {
        return modifiedObjectId;
    }

    public void setModifiedObjectId(int modifiedObjectId) {
        this.modifiedObjectId = modifiedObjectId;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getModifier() {
        return modifier;
    }

    public Date getModTime() {
        return modTime;
    }

    public LogCell getModifiedCell() {
        return modifiedCell;
    }

    public void setModifiedCell(LogCell modifiedCell) {
        this.modifiedCell = modifiedCell;
    }

	// A cell named "all" stands for the whole object: a non-null old value means it was deleted,
	// and a null one means it was created. For table lex_unit_table, cell all and a null oldValue
	// this returns "LexUnit created"; for cell orth_form it returns "orth_form modified".
	// modifiedCell must be set.
	public String getModificationType() {
		if (modifiedCell.getCellName().equals("all")) {
			if (oldValue != null) {
				return modifiedCell.getModifiedObjectType() + " deleted";
			}
			return modifiedCell.getModifiedObjectType() + " created";
		}
		return modifiedCell.getCellName() + " modified";
	}
    
    // Hash and equality rest only on id, so entries that have not yet been given an id all share
    // hash 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Log)) {
            return false;
        }
        Log other = (Log) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "evtanor.logging.Log[id=" + id + "]";
    }
    
    /**
     * Creates a new Log entity and persists it. Outside of an active
     * transaction it is persisted via EvtaNor and then refreshed.
     * 
     * @param modifiedObjectId
     * @param modifiedTableName
     * @param modifiedCellName
     * @param oldValue
     * @param newValue 
     */
    @SuppressWarnings("unchecked")
	public static void log(int modifiedObjectId, String modifiedTableName, 
    		String modifiedCellName, String oldValue, String newValue) {
        // getSingleResult throws if no LogCell, or more than one, matches the table and cell
        // names, and in that case no entry is created.
        LogCell modifiedCell = (LogCell) EvtaNor.getEntityManager()
        	.createNamedQuery("LogCell.findByTableAndCell")
        	.setParameter("tableName", modifiedTableName)
        	.setParameter("cellName", modifiedCellName)
        	.getSingleResult();
        Log newLog = new Log();
        newLog.setModifiedObjectId(modifiedObjectId);
        newLog.setModifiedCell(modifiedCell);
        newLog.setOldValue(oldValue);
        newLog.setNewValue(newValue);
        // Inside a running transaction the entry only joins it and is written when that
        // transaction flushes or commits; modifier and modTime stay null in this object.
        if (EvtaNor.getEntityManager().getTransaction().isActive()) {
        	EvtaNor.getEntityManager().persist(newLog);
        }
        else {
        	// Outside a transaction, EvtaNor.persistEntity stores the entry and refresh reads the
        	// row back, which fills the database-set modifier and modTime.
        	EvtaNor.persistEntity(newLog);
        	EvtaNor.getEntityManager().refresh(newLog);
        }
    }
    
    @SuppressWarnings("unchecked")
    public static List<Log> getHistorySince(Date fromDate) {
		List<Log> entityList = (List<Log>) EvtaNor.getEntityManager()
			.createNamedQuery("Log.findByFromModTime")
			.setParameter("fromModTime", fromDate)
			.getResultList();
		return entityList;
	}
    
    @SuppressWarnings("unchecked")
    public static List<Log> getHistorySinceTo(Date fromDate, Date toDate) {
		List<Log> entityList = (List<Log>) EvtaNor.getEntityManager()
			.createNamedQuery("Log.findByFromToModTime")
			.setParameter("fromModTime", fromDate)
			.setParameter("toModTime", toDate)
			.getResultList();
		return entityList;
	}
    
    @SuppressWarnings("unchecked")
	public static List<Log> getHistory() {
		List<Log> entityList = (List<Log>) EvtaNor.getEntityManager().createNamedQuery("Log.findAll").getResultList();
		return entityList;
	}
    
    @SuppressWarnings("unchecked")
    public static List<String> getModifiers() {
		List<String> modifiers = (List<String>) EvtaNor.getEntityManager()
			.createNamedQuery("Log.findByModifier").getResultList();
		// Sorts the returned list of distinct modifiers in natural String order.
		Collections.sort(modifiers);
		return modifiers;
	}
    
}
