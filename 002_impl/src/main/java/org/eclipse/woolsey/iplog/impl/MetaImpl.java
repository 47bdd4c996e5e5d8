/*
 * Feature-less implementation of Meta; eStaticClass returns META, so eClass() reports that class.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Meta;
import org.eclipse.woolsey.iplog.IplogPackage;

public class MetaImpl extends EObjectImpl implements Meta {
	protected MetaImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.META;
	}
} //MetaImpl
