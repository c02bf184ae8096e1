package unnamed;

/**
 * A file of a multipart upload: the form field's name, the bytes, the file name and its type.
 */
public final class FilePart {
	public String name;
	public byte[] data;
	public String fileName;
	public String contentType;

	public FilePart(String name, byte[] data, String fileName, String contentType) {
		this.name = name;
		this.data = data == null ? new byte[0] : data;
		this.fileName = fileName;
		this.contentType = contentType;
	}
}
