package cn.zenrito.views.popwindow.model

/**
 * The answer of a file upload (/app/oss/putFile): code 0 when stored, data the file's URL.
 */
class FileUplaodModel {
    var code: Int = -1
    var data: String = ""
}
