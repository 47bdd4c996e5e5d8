/*
 * Holds one committer record as an EMF model object: two boolean attributes that track whether
 * they were ever set, and five string attributes. Each setter stores the new value and then, only
 * if adapters are listening, sends a notification with the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet methods switch on feature IDs from IplogPackage and call the typed
 * accessors, passing any other ID to the superclass. For the booleans, "is set" comes from a
 * separate flag; for the strings, it comes from comparing the value with its null default.
 * toString lists every attribute and prints "<unset>" for a boolean whose flag is false.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Committer;
import org.eclipse.woolsey.iplog.IplogPackage;

public class CommitterImpl extends EObjectImpl implements Committer {
	/**
	 * This constant is both the starting value of active and the value unsetActive puts back.
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;
	protected boolean active = ACTIVE_EDEFAULT;
	/**
	 * A separate flag is needed because false is both the default and a value that can be set on
	 * purpose, so the value alone cannot tell the two apart; eIsSet and toString read this flag.
	 */
	protected boolean activeESet;
	protected static final String AFFILIATION_EDEFAULT = null;
	protected String affiliation = AFFILIATION_EDEFAULT;
	protected static final String COMMENTS_EDEFAULT = null;
	protected String comments = COMMENTS_EDEFAULT;
	protected static final String FIRST_NAME_EDEFAULT = null;
	protected String firstName = FIRST_NAME_EDEFAULT;
	protected static final boolean HAS_COMMITS_EDEFAULT = false;
	protected boolean hasCommits = HAS_COMMITS_EDEFAULT;
	protected boolean hasCommitsESet;
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String LAST_NAME_EDEFAULT = null;
	protected String lastName = LAST_NAME_EDEFAULT;
	/**
	 * Protected, so instances come from IplogFactoryImpl.createCommitter rather than direct
	 * construction.
	 */
	protected CommitterImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		// Superclass reflective code uses this metaclass for any feature ID the switches below do
		// not handle.
		return IplogPackage.Literals.COMMITTER;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean newActive) {
		// The old value and old flag are read before they are overwritten so the notification can
		// carry them.
		boolean oldActive = active;
		this.active = newActive;
		boolean oldActiveESet = activeESet;
		this.activeESet = true;
		// Checking for listeners first means no notification object is built when nothing is
		// listening.
		if (eNotificationRequired()) {
			// The last argument reports whether the set state changed: on a fresh object,
			// setActive(false) reports old false, new false and a change from unset to set; a
			// second call reports no set-state change.
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__ACTIVE, oldActive, this.active, !oldActiveESet));
		}
	}
	public void unsetActive() {
		boolean oldActive = active;
		boolean oldActiveESet = activeESet;
		// Unsetting puts back the default and clears the flag; if unsetActive is called twice, the
		// second notification reports no set-state change because oldActiveESet is already false.
		this.active = ACTIVE_EDEFAULT;
		this.activeESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, IplogPackage.COMMITTER__ACTIVE, oldActive, ACTIVE_EDEFAULT, oldActiveESet));
		}
	}
	public boolean isSetActive() {
		return activeESet;
	}
	public String getAffiliation() {
		return affiliation;
	}
	/**
	 * Strings have no set flag, so passing null here is the same as unsetting: eIsSet then reports
	 * false.
	 */
	public void setAffiliation(String newAffiliation) {
		String oldAffiliation = affiliation;
		this.affiliation = newAffiliation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__AFFILIATION, oldAffiliation, this.affiliation));
		}
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String newComments) {
		String oldComments = comments;
		this.comments = newComments;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__COMMENTS, oldComments, this.comments));
		}
	}
	public String getFirstName() { 
		return firstName;
	}
	public void setFirstName(String newFirstName) {
		String oldFirstName = firstName;
		this.firstName = newFirstName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__FIRST_NAME, oldFirstName, this.firstName));
		}
	}
	public boolean isHasCommits() {
		return hasCommits;
	}
	/**
	 * Follows the same set-flag pattern as setActive.
	 */
	public void setHasCommits(boolean newHasCommits) {
		boolean oldHasCommits = hasCommits;
		this.hasCommits = newHasCommits;
		boolean oldHasCommitsESet = hasCommitsESet;
		this.hasCommitsESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__HAS_COMMITS, oldHasCommits, this.hasCommits, !oldHasCommitsESet));
		}
	}
	public void unsetHasCommits() {
		boolean oldHasCommits = hasCommits;
		boolean oldHasCommitsESet = hasCommitsESet;
		this.hasCommits = HAS_COMMITS_EDEFAULT;
		this.hasCommitsESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET, IplogPackage.COMMITTER__HAS_COMMITS, oldHasCommits, HAS_COMMITS_EDEFAULT, oldHasCommitsESet));
		}
	}
	public boolean isSetHasCommits() {
		return hasCommitsESet;
	}
	public String getId() {
		return id;
	}
	public void setId(String newId) {
		String oldId = id;
		this.id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__ID, oldId, this.id));
		}
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String newLastName) {
		String oldLastName = lastName;
		this.lastName = newLastName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IplogPackage.COMMITTER__LAST_NAME, oldLastName, this.lastName));
		}
	}
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Boolean values are autoboxed on return; the resolve and coreType arguments matter only
		// for IDs passed on to the superclass.
		switch (featureID) {
			case IplogPackage.COMMITTER__ACTIVE:
				return isActive();
			case IplogPackage.COMMITTER__AFFILIATION:
				return getAffiliation();
			case IplogPackage.COMMITTER__COMMENTS:
				return getComments();
			case IplogPackage.COMMITTER__FIRST_NAME:
				return getFirstName();
			case IplogPackage.COMMITTER__HAS_COMMITS:
				return isHasCommits();
			case IplogPackage.COMMITTER__ID:
				return getId();
			case IplogPackage.COMMITTER__LAST_NAME:
				return getLastName();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IplogPackage.COMMITTER__ACTIVE:
				// newValue must be a non-null Boolean because it is unboxed to boolean; any other
				// type throws ClassCastException.
				setActive((Boolean)newValue);
				return;
			case IplogPackage.COMMITTER__AFFILIATION:
				setAffiliation((String)newValue);
				return;
			case IplogPackage.COMMITTER__COMMENTS:
				setComments((String)newValue);
				return;
			case IplogPackage.COMMITTER__FIRST_NAME:
				setFirstName((String)newValue);
				return;
			case IplogPackage.COMMITTER__HAS_COMMITS:
				setHasCommits((Boolean)newValue);
				return;
			case IplogPackage.COMMITTER__ID:
				setId((String)newValue);
				return;
			case IplogPackage.COMMITTER__LAST_NAME:
				setLastName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IplogPackage.COMMITTER__ACTIVE:
				unsetActive();
				return;
			case IplogPackage.COMMITTER__AFFILIATION:
				// String features are unset by setting their null default, which sends a SET
				// notification rather than an UNSET one.
				setAffiliation(AFFILIATION_EDEFAULT);
				return;
			case IplogPackage.COMMITTER__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case IplogPackage.COMMITTER__FIRST_NAME:
				setFirstName(FIRST_NAME_EDEFAULT);
				return;
			case IplogPackage.COMMITTER__HAS_COMMITS:
				unsetHasCommits();
				return;
			case IplogPackage.COMMITTER__ID:
				setId(ID_EDEFAULT);
				return;
			case IplogPackage.COMMITTER__LAST_NAME:
				setLastName(LAST_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IplogPackage.COMMITTER__ACTIVE:
				return isSetActive();
			case IplogPackage.COMMITTER__AFFILIATION:
				// With a null default this reduces to affiliation != null; the equals branch
				// applies only if the default is non-null.
				return AFFILIATION_EDEFAULT == null ? affiliation != null : !AFFILIATION_EDEFAULT.equals(affiliation);
			case IplogPackage.COMMITTER__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case IplogPackage.COMMITTER__FIRST_NAME:
				return FIRST_NAME_EDEFAULT == null ? firstName != null : !FIRST_NAME_EDEFAULT.equals(firstName);
			case IplogPackage.COMMITTER__HAS_COMMITS:
				return isSetHasCommits();
			case IplogPackage.COMMITTER__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case IplogPackage.COMMITTER__LAST_NAME:
				return LAST_NAME_EDEFAULT == null ? lastName != null : !LAST_NAME_EDEFAULT.equals(lastName);
		}
		return super.eIsSet(featureID);
	}
	@Override
	public String toString() {
		// Proxies print only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (active: ");
		// For example, a fresh object prints "active: <unset>", and after setActive(false) it
		// prints "active: false".
		if (activeESet) result.append(active); else result.append("<unset>");
		result.append(", affiliation: ");
		result.append(affiliation);
		result.append(", comments: ");
		result.append(comments);
		result.append(", firstName: ");
		result.append(firstName);
		result.append(", hasCommits: ");
		if (hasCommitsESet) result.append(hasCommits); else result.append("<unset>");
		result.append(", id: ");
		result.append(id);
		result.append(", lastName: ");
		result.append(lastName);
		result.append(')');
		return result.toString();
	}
} //CommitterImpl
