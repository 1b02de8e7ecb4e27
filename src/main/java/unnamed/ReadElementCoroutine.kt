package unnamed

/**
 * Builds the block that reads one element; the next token of the reader's lexer decides how.
 */
internal fun ElementTreeReader.readElementBlock(): suspend RecursiveScope.(Unit) -> ParsedElement = {
    val lexer = this@readElementBlock.lexer as TokenLexer
    when (lexer.peekToken()) {
        // The token byte picks the reader: 1 and 0 both read a literal, differing only in the flag
        // passed; 6 reads an object and 8 reads a list.
        1.toByte() -> readLiteral(true)
        0.toByte() -> readLiteral(false)
        6.toByte() -> readObject()
        8.toByte() -> readList()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
