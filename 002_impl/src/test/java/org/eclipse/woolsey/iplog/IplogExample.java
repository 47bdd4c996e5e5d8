/*
 * Builds a document root holding an iplog element and a separate committer filled from the
 * arguments, turns the given text into a state through the factory, and prints each object. An
 * unknown state text makes createFromString throw IllegalArgumentException before anything is
 * printed.
 */
package org.eclipse.woolsey.iplog;

/**
 * Builds an IP log document with one committer: IplogExample ID FIRST_NAME LAST_NAME CQ_STATE
 */
public class IplogExample {
	public static void main(String[] args) {
		IplogFactory factory = IplogFactory.eINSTANCE;
		DocumentRoot root = factory.createDocumentRoot();
		// Binds the iplog prefix to the package namespace in the root's prefix map.
		root.getXMLNSPrefixMap().put(IplogPackage.eNS_PREFIX, IplogPackage.eNS_URI);
		root.setIplog(factory.createIplog());
		Committer committer = factory.createCommitter();
		committer.setId(args[0]);
		committer.setFirstName(args[1]);
		committer.setLastName(args[2]);
		committer.setActive(true);
		StateType state = (StateType)factory.createFromString(IplogPackage.Literals.STATE_TYPE, args[3]);
		System.out.println(root);
		// setIplog made the root the container, so this prints DocumentRoot.
		System.out.println("iplog: " + root.getIplog() + " in " + root.getIplog().eContainer().eClass().getName());
		System.out.println("committer: " + committer);
		// getValue gives 0 for active and 1 for withdrawn.
		System.out.println("cq state: " + IplogPackage.Literals.STATE_TYPE.getName() + " " + factory.convertToString(IplogPackage.Literals.STATE_TYPE, state) + " (" + state.getValue() + ")");
	}
}
