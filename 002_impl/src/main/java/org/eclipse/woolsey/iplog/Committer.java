/*
 * Model interface for a committer: string id, names, affiliation and comments, plus two unsettable
 * boolean flags, active and hasCommits, whose set state is kept apart from their value.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.ecore.EObject;

public interface Committer extends EObject {
	boolean isActive();
	void setActive(boolean value);
	void unsetActive();
	boolean isSetActive();
	String getAffiliation();
	void setAffiliation(String value);
	String getComments();
	void setComments(String value);
	String getFirstName();
	void setFirstName(String value);
	boolean isHasCommits();
	void setHasCommits(boolean value);
	void unsetHasCommits();
	boolean isSetHasCommits();
	String getId();
	void setId(String value);
	String getLastName();
	void setLastName(String value);
} // Committer
