/*
 * Feature-less implementation of Cq; eStaticClass gives the CQ class that eClass() reports.
 */
package org.eclipse.woolsey.iplog.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.woolsey.iplog.Cq;
import org.eclipse.woolsey.iplog.IplogPackage;

public class CqImpl extends EObjectImpl implements Cq {
	protected CqImpl() {
		super();
	}
	@Override
	protected EClass eStaticClass() {
		return IplogPackage.Literals.CQ;
	}
} //CqImpl
