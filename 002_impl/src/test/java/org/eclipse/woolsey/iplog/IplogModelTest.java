/*
 * Checks the generated iplog model through its factory and package singletons: the factory creates
 * each class of the package and refuses others, the committer notifies and tracks whether its
 * unsettable flags are set, the document root keeps its iplog in the mixed map and contains it,
 * and both state data types convert text in each direction.
 */
package org.eclipse.woolsey.iplog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.Test;

public class IplogModelTest {
	private final IplogFactory factory = IplogFactory.eINSTANCE;
	private final IplogPackage iplogPackage = IplogPackage.eINSTANCE;

	@Test
	public void factoryCreatesEachClassOfThePackageOnly() {
		// Only classes are checked; the enum and StateTypeObject are data types, which create does
		// not accept.
		for (EClassifier classifier : iplogPackage.getEClassifiers()) {
			if (classifier instanceof EClass) {
				assertSame(classifier, factory.create((EClass)classifier).eClass());
			}
		}
		assertSame(iplogPackage, factory.getIplogPackage());
		try {
			// EObject belongs to the Ecore package, not this one, so the factory rejects it.
			factory.create(EcorePackage.Literals.EOBJECT);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("The class 'EObject' is not a valid classifier", e.getMessage());
		}
	}

	@Test
	public void committerNotifiesAndKeepsItsSetState() {
		Committer committer = factory.createCommitter();
		final List<Notification> notifications = new ArrayList<Notification>();
		committer.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				notifications.add(notification);
			}
		});
		// endsWith skips the class name and hash at the start; unsettable booleans print <unset>
		// while unset strings print null.
		assertTrue(committer.toString().endsWith("(active: <unset>, affiliation: null, comments: null, firstName: null, hasCommits: <unset>, id: null, lastName: null)"));
		committer.setFirstName("Ada");
		committer.setActive(false);
		committer.setActive(true);
		committer.unsetActive();
		// One notification per call: setting active to false still notifies, because the attribute
		// goes from unset to set even though its value stays false.
		assertEquals(4, notifications.size());
		Notification first = notifications.get(0);
		assertSame(iplogPackage.getCommitter().getEStructuralFeature("firstName"), first.getFeature());
		assertEquals(null, first.getOldValue());
		assertEquals("Ada", first.getNewValue());
		// wasSet reports whether the feature was set before the change: false for the first
		// setActive, true for the second.
		assertFalse(notifications.get(1).wasSet());
		assertTrue(notifications.get(2).wasSet());
		assertEquals(Notification.UNSET, notifications.get(3).getEventType());
		assertFalse(committer.isSetActive());
		assertTrue(committer.toString().contains("active: <unset>"));

		// Looking a feature up by id and looking it up by name reach the same features of the
		// committer class.
		EStructuralFeature hasCommits = iplogPackage.getCommitter().getEStructuralFeature(IplogPackage.COMMITTER__HAS_COMMITS);
		EStructuralFeature id = iplogPackage.getCommitter().getEStructuralFeature("id");
		assertTrue(hasCommits.isUnsettable());
		// On an unsettable attribute, storing the default false still makes eIsSet true.
		committer.eSet(hasCommits, false);
		committer.eSet(id, "ada");
		assertTrue(committer.eIsSet(hasCommits));
		assertEquals(false, committer.eGet(hasCommits));
		assertEquals("ada", committer.getId());
		assertTrue(committer.toString().contains("hasCommits: false, id: ada"));
		committer.eUnset(hasCommits);
		// id is not unsettable, so eUnset puts its null default back and eIsSet becomes false.
		committer.eUnset(id);
		assertFalse(committer.eIsSet(hasCommits));
		assertFalse(committer.eIsSet(id));
	}

	@Test
	public void documentRootHoldsItsIplogInTheMixedMap() {
		DocumentRoot root = factory.createDocumentRoot();
		Iplog iplog = factory.createIplog();
		root.setIplog(iplog);
		root.getXMLNSPrefixMap().put("iplog", IplogPackage.eNS_URI);
		root.getXSISchemaLocation().put(IplogPackage.eNS_URI, "iplog.xsd");
		assertSame(iplog, root.getIplog());
		assertSame(root, iplog.eContainer());
		// The iplog element is the mixed map's only entry; the prefix and schema-location maps are
		// separate references and add none.
		assertSame(IplogPackage.Literals.DOCUMENT_ROOT__IPLOG, root.getMixed().get(0).getEStructuralFeature());
		assertTrue(root.eIsSet(IplogPackage.Literals.DOCUMENT_ROOT__IPLOG));
		assertEquals(IplogPackage.eNS_URI, root.getXMLNSPrefixMap().get("iplog"));
		assertEquals("iplog.xsd", root.getXSISchemaLocation().get(IplogPackage.eNS_URI));
		// Clearing the reference also ends the containment, so the old iplog has no container
		// afterwards.
		root.setIplog(null);
		assertEquals(null, root.getIplog());
		assertEquals(null, iplog.eContainer());
	}

	@Test
	public void stateTypeConvertsToAndFromText() {
		// StateTypeObject has no Literals constant, so it is fetched by name.
		EDataType object = (EDataType)iplogPackage.getEClassifier("StateTypeObject");
		for (EDataType type : new EDataType[] {IplogPackage.Literals.STATE_TYPE, object}) {
			assertSame(StateType.ACTIVE, factory.createFromString(type, "active"));
			assertEquals("withdrawn", factory.convertToString(type, StateType.WITHDRAWN));
			try {
				factory.createFromString(type, "closed");
				fail();
			} catch (IllegalArgumentException e) {
				// The message names StateType for both data types, since both are backed by that
				// enum.
				assertEquals("The value 'closed' is not a valid enumerator of 'StateType'", e.getMessage());
			}
		}
	}
}
