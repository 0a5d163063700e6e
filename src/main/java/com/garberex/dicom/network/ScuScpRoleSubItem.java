/*
 * Encodes one role-selection sub-item: the SOP class UID behind a 16-bit length prefix, then one
 * byte each for the SCU role and the SCP role.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * SCP/SCU Role Selection Sub-Item (0x54): 16-bit UID length, SOP class UID, SCU role and SCP role
 * (one byte each).
 */
class ScuScpRoleSubItem extends SubItem {

	private UIDEntry abstractSyntax;

	private int scurole;

	private int scprole;

	ScuScpRoleSubItem() {
	}

	ScuScpRoleSubItem(UIDEntry abstractSyntax, int scurole, int scprole) {
		this.abstractSyntax = abstractSyntax;
		this.scurole = scurole;
		this.scprole = scprole;
	}

	UIDEntry getAbstractSyntax() {
		return abstractSyntax;
	}

	int getScuRole() {
		return scurole;
	}

	int getScpRole() {
		return scprole;
	}

	int getType() {
		return 0x54;
	}

	/**
	 * This counts 2 for the UID length field, the UID bytes, and 2 for the role bytes, so a
	 * 27-byte UID gives 31.
	 */
	int getValueLength() {
		return 2 + ascii(abstractSyntax.getValue()).length + 2;
	}

	void writeValue(DataOutputStream out) throws IOException {
		byte[] uid = ascii(abstractSyntax.getValue());
		out.writeShort(uid.length);
		out.write(uid);
		out.write(scurole);
		out.write(scprole);
	}

	/**
	 * The length argument is unused because the UID length field decides how much is read. An
	 * empty UID yields null.
	 */
	void readValue(DataInputStream in, int length) throws IOException, UnknownUIDException {
		abstractSyntax = readUID(in, in.readUnsignedShort());
		scurole = in.readUnsignedByte();
		scprole = in.readUnsignedByte();
	}
}
