package com.quamelio.random.videocall.livetalk.DK_RETOFIT.model

class QuestionListTest(
    // Declare question variable as String
    var question: String,
    // Declare answers variable as List<String>
    var answers: List<String>,
    // Declare id variable as String
    var id: String) {

    companion object {
        @JvmStatic
        fun xorDecode(encodedString: Any?): String {
            val encoded = encodedString as String
            val chars = CharArray(encoded.length)
            var i = encoded.length - 1
            while (i >= 0) {
                chars[i] = (encoded[i--].code xor 104).toChar()
                if (i < 0) break
                chars[i] = (encoded[i--].code xor 95).toChar()
            }
            return String(chars)
        }
    }
}
