/*
 * Model type that adds no features to those of EObject.
 */
package org.eclipse.woolsey.iplog;

import org.eclipse.emf.ecore.EObject;

public interface Cq extends EObject {
} // Cq
