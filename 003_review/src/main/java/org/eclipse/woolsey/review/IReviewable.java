package org.eclipse.woolsey.review;

/**
 * Something that can be shown for review: a description, a URL to browse and a type name for
 * titles.
 */
public interface IReviewable {

	String getDescription();

	String getUrlPath();

	String getTypeName();

	/**
	 * Called by the review view when another reviewable replaces this one or the view closes.
	 */
	void dispose();

}
